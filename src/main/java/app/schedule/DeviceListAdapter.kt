package app.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SmartDevice
import listeners.CategoryClickListener
import ui.SmartDeviceItemBinding

/**
 * The devices offered by the device picker: a tap picks the device.
 */
class DeviceListAdapter(private val callback: CategoryClickListener) :
    ItemListAdapter<SmartDevice, DeviceListAdapter.DeviceHolder>() {

    fun setDevices(devices: ArrayList<SmartDevice>) = setItems(devices)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder =
        DeviceHolder(SmartDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class DeviceHolder(val binding: SmartDeviceItemBinding) : ItemViewHolder<SmartDevice>(binding.root) {
        override fun bind(item: SmartDevice, itemPosition: Int) {
            val device = item
            binding.name.text = device.dataObj.name
            binding.status.visibility = View.GONE
            binding.toggle.visibility = View.GONE
            binding.root.setOnClickListener { callback.accept(it, device, itemPosition) }
        }
    }
}
