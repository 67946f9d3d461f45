/*
 * Creates the editable rows of a device list, one for each SmartDevice. onCreateViewHolder checks
 * that all six child views of the row layout exist before building a PanelBinding. Each
 * ManageDeviceViewHolder.bind fills that binding with the device and group names and an icon
 * picked from the device type, puts a DragTouchListener on the icon and an ItemClickListener on
 * the action button. The hideRemove flag given to the constructor applies to every row of the
 * adapter.
 */
package app.scene.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SmartDevice
import callbacks.DeviceItemListener
import app.clicks.ItemClickListener
import ui.PanelBinding
import androidx.viewbinding.ViewBindings

class ManageDevicesAdapter(
    private val hideRemove: Boolean,
    private val callback: DeviceItemListener
) : ItemListAdapter<SmartDevice, ManageDevicesAdapter.ManageDeviceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageDevicesAdapter.ManageDeviceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_manage_devices, parent, false)
        // Each lookup first stores its id, so a null result ends the chain and the exception below
        // reports that id; a missing btn_shuffle, for instance, is reported as btn_shuffle rather
        // than as an earlier view.
        var id = R.id.btn_remove
        val removeButton = ViewBindings.findChildViewById(view, id) as ImageButton?
        if (removeButton != null) {
            id = R.id.btn_shuffle
            val shuffleHandle = ViewBindings.findChildViewById(view, id) as ImageView?
            if (shuffleHandle != null) {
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
                                val binding = PanelBinding(
                                    view as LinearLayout,
                                    removeButton,
                                    shuffleHandle,
                                    controlName,
                                    controlStatus,
                                    controlIcon,
                                    line
                                )
                                // The adapter's callback is handed to every holder it creates.
                                return ManageDeviceViewHolder(binding, callback)
                            }
                        }
                    }
                }
            }
        }
        // The id still set here is the child view that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class ManageDeviceViewHolder(val binding: PanelBinding, val callback: DeviceItemListener) :
        ItemViewHolder<SmartDevice>(binding.root) {

        override fun bind(item: SmartDevice, position: Int) {
            val device = item
            // The title gets the device's own name and the subtitle the name of the group it
            // belongs to.
            binding.title.text = device.dataObj.name
            binding.subtitle.text = device.smartDeviceGroup.name
            (binding.actionButton as ImageButton).visibility = View.VISIBLE
            (binding.icon as ImageView).visibility = View.VISIBLE
            // Just above, the action button and icon are made visible on every bind because
            // holders are reused; only a true hideRemove hides the button again, so no row
            // inherits a GONE state left by a previous row.
            if (hideRemove) {
                (binding.actionButton as ImageButton).visibility = View.GONE
            }
            (binding.icon as ImageView).setOnTouchListener(DragTouchListener(this))
            // Matching uses exact, case-sensitive strings, and several types share a drawable:
            // "BLINDS" and "BLINDS_NO_STOP" both give the shades icon. Any unlisted or differently
            // cased type, such as "switch", falls back to the switch icon.
            val icon = when (device.deviceType) {
                "AIRCON" -> R.drawable.icon_aircon_32x32_4x
                "BLINDS" -> R.drawable.icon_shades_32x32_4x
                "BLINDS_NO_STOP" -> R.drawable.icon_shades_32x32_4x
                "COLOR_CONTROL" -> R.drawable.icon_light_32x32_4x
                "DIMMER_SWITCH" -> R.drawable.icon_light_32x32_4x
                "LOCK" -> R.drawable.icon_doorlock_32x32_4x
                "MOTION_SENSOR" -> R.drawable.icon_smokedetector_32x32_4x
                "SMOKE_SENSOR" -> R.drawable.icon_smokedetector_32x32_4x
                "SWITCH" -> R.drawable.icon_switchdevice_32x32_4x
                else -> R.drawable.icon_switchdevice_32x32_4x
            }
            (binding.badge as ImageView).setImageResource(icon)
            (binding.actionButton as ImageButton).setOnClickListener(ItemClickListener(this, device, position))
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
