package app.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources2.R
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SmartDevice
import listeners.CategoryClickListener
import ui.PanelBinding

/**
 * The unit's devices in the room device picker, each with a check box that marks it for the room.
 */
class RoomDeviceListAdapter(private val callback: CategoryClickListener) :
    ItemListAdapter<SmartDevice, RoomDeviceListAdapter.RoomDeviceHolder>() {

    fun setDevices(devices: ArrayList<SmartDevice>) = setItems(devices)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomDeviceHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_room_device, parent, false)
        val binding = PanelBinding(
            view as LinearLayout,
            view.findViewById<LinearLayout>(R.id.control_detail),
            view.findViewById<TextView>(R.id.control_name),
            view.findViewById<CheckBox>(R.id.checkbox),
            view.findViewById<TextView>(R.id.control_status),
            view.findViewById<ImageView>(R.id.img_control),
            view.findViewById<View>(R.id.line)
        )
        return RoomDeviceHolder(binding, callback)
    }

    inner class RoomDeviceHolder(val binding: PanelBinding, val callback: CategoryClickListener) :
        ItemViewHolder<SmartDevice>(binding.root) {
        override fun bind(item: SmartDevice, itemPosition: Int) {
            val device = item
            binding.firstText.text = device.dataObj.name
            // Gson leaves the group out when the server sends none.
            @Suppress("UNNECESSARY_SAFE_CALL", "USELESS_ELVIS")
            binding.secondText.text = device.smartDeviceGroup?.name ?: ""
            val checkBox = binding.button as CheckBox
            checkBox.isChecked = device.checked
            checkBox.setOnCheckedChangeListener(CheckedChangeListener(device, this, itemPosition))
        }
    }
}
