/*
 * Lists SmartDevices, each row showing the device name, how many active routines it has and a
 * type-based icon. onCreateViewHolder verifies six children of the routine row layout and builds
 * an ItemRoutineBinding. RoutineViewHolder.bind fills the named fields of that binding and sends
 * row clicks through ItemClickListener with the device and its position.
 */
package app.scene.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SmartDevice
import listeners.CategoryClickListener
import bindings.ItemRoutineBinding
import app.clicks.ItemClickListener
import androidx.viewbinding.ViewBindings

class RoutineAdapter(
private val context: Context,
private val callback: CategoryClickListener
) : ItemListAdapter<SmartDevice, RoutineAdapter.RoutineViewHolder>() {

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineAdapter.RoutineViewHolder {
val view = LayoutInflater.from(parent.context).inflate(R.layout.item_routine, parent, false)
var id = R.id.arrow
val arrow = ViewBindings.findChildViewById(view, id) as ImageView?
if (arrow != null) {
// The root is cast once the arrow is found and is passed to the binding twice, first as root and
// then as the next argument. A root that is not a LinearLayout throws ClassCastException here,
// before the remaining lookups.
val root = view as LinearLayout
// As in the other adapters, id is updated before each lookup, so the final exception names the
// child that returned null.
id = R.id.control_detail
val controlDetail = ViewBindings.findChildViewById(view, id) as LinearLayout?
if (controlDetail != null) {
id = R.id.control_name
val controlName = ViewBindings.findChildViewById(view, id) as TextView?
if (controlName != null) {
id = R.id.control_status
val controlStatus = ViewBindings.findChildViewById(view, id) as TextView?
if (controlStatus != null) {
id = R.id.img_control
val controlIcon = ViewBindings.findChildViewById(view, id) as ImageView?
if (controlIcon != null) {
id = R.id.line
val line = ViewBindings.findChildViewById<View>(view, id)
if (line != null) {
val binding = ItemRoutineBinding(
root,
arrow,
root,
controlDetail,
controlName,
controlStatus,
controlIcon,
line
)
return RoutineViewHolder(binding, callback)
}
}
}
}
}
}
// The id still set here is the child view that could not be found
throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}

inner class RoutineViewHolder(
val binding: ItemRoutineBinding,
val callback: CategoryClickListener
) : ItemViewHolder<SmartDevice>(binding.root) {

    override fun bind(item: SmartDevice, position: Int) {
        val device = item
        binding.controlName.text = device.dataObj.name
        // The count string is always set first and is replaced only when the Long count equals
        // exactly 1. A count of 2 or 0 shows the count string with that number, while 1 shows the
        // singular text.
        val text = context.getString(R.string.controls_active_routine_count, device.activeRoutinesCount)
        binding.controlStatus.text = text
        if (device.activeRoutinesCount == 1L) {
            val text2 = context.getString(R.string.controls_active_routine_single)
            binding.controlStatus.text = text2
        }
        // Same exact-string mapping as the device management rows, in a different order; unknown
        // types get the switch icon.
        val icon = when (device.deviceType) {
            "SWITCH" -> R.drawable.icon_switchdevice_32x32_4x
            "BLINDS_NO_STOP" -> R.drawable.icon_shades_32x32_4x
            "COLOR_CONTROL" -> R.drawable.icon_light_32x32_4x
            "LOCK" -> R.drawable.icon_doorlock_32x32_4x
            "MOTION_SENSOR" -> R.drawable.icon_smokedetector_32x32_4x
            "DIMMER_SWITCH" -> R.drawable.icon_light_32x32_4x
            "SMOKE_SENSOR" -> R.drawable.icon_smokedetector_32x32_4x
            "AIRCON" -> R.drawable.icon_aircon_32x32_4x
            "BLINDS" -> R.drawable.icon_shades_32x32_4x
            else -> R.drawable.icon_switchdevice_32x32_4x
        }
        binding.imgControl.setImageResource(icon)
        binding.root.setOnClickListener(ItemClickListener(this, device, position))
    }
}

companion object {
const val initialPosition = 0
}
}
