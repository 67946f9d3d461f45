/*
 * Shows SmartDevice rows, each with a name, a status text, an icon picked from the device type and
 * an on/off toggle. onCreateViewHolder inflates one SmartDeviceItemBinding per row.
 * DeviceHolder.bind then refills that binding for whichever item the list recycles into it, so
 * every view state that bind changes is also set back there. Toggle changes and row clicks go
 * through listener objects built around the holder and the item.
 */
package app.scene.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.DeviceCallback
import app.clicks.ItemClickListener
import app.resources2.R
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SmartDevice
import java.util.Locale
import ui.SmartDeviceItemBinding

class DeviceAdapter(
    val context: Context,
    val callback: DeviceCallback
) : ItemListAdapter<SmartDevice, DeviceAdapter.DeviceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val binding = SmartDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceHolder(binding, callback)
    }

    inner class DeviceHolder(
        val binding: SmartDeviceItemBinding,
        val callback: DeviceCallback
    ) : ItemViewHolder<SmartDevice>(binding.root) {

        override fun bind(item: SmartDevice, position: Int) {
            val item_ = item
            binding.name.text = item_.dataObj.name
            // The status is upper-cased in the default locale, so "on" shows as "ON". A
            // healthStatus of exactly "offline" then replaces it with the offline string.
            binding.status.text = item_.dataObj.status.uppercase(Locale.getDefault())
            if (item_.dataObj.healthStatus == "offline"){
                binding.status.text = context.getString(R.string.controls_device_offline)
            }
            // The toggle is made visible first because a recycled holder may still have it hidden
            // from an earlier sensor row.
            binding.toggle.visibility = View.VISIBLE
            when (item_.deviceType) {
                "BLINDS", "BLINDS_NO_STOP" -> binding.icon.setImageResource(R.drawable.icon_shades_32x32_4x)
                "DIMMER_SWITCH", "COLOR_CONTROL" -> binding.icon.setImageResource(R.drawable.icon_light_32x32_4x)
                "LOCK" -> binding.icon.setImageResource(R.drawable.icon_doorlock_32x32_4x)
                "SMOKE_SENSOR", "MOTION_SENSOR" -> {
                    binding.icon.setImageResource(R.drawable.icon_smokedetector_32x32_4x)
                    // Smoke and motion sensor rows get no toggle.
                    binding.toggle.visibility = View.GONE
                }
                "AIRCON" -> binding.icon.setImageResource(R.drawable.icon_aircon_32x32_4x)
                "SWITCH" -> binding.icon.setImageResource(R.drawable.icon_switchdevice_32x32_4x)
                else -> binding.icon.setImageResource(R.drawable.icon_switchdevice_32x32_4x)
            }
            // The old listener is removed before isChecked is set. Otherwise restoring the shown
            // state would fire the DeviceCheckListener of this item or of an item bound earlier.
            binding.toggle.setOnCheckedChangeListener(null)
            // Only these four status values set the toggle. Any other status leaves whatever
            // checked state the recycled view had last.
            if (item_.dataObj.status == "off" || item_.dataObj.status == "unlocked")
                binding.toggle.isChecked = false
            if (item_.dataObj.status == "on" || item_.dataObj.status == "locked") binding.toggle.isChecked = true
            // A disabled device still shows its row and state, but it gets no row click and a
            // disabled toggle at half alpha.
            if (item_.dataObj.enabled) {
                binding.toggle.setOnCheckedChangeListener(DeviceCheckListener(this, item_))
                binding.root.setOnClickListener(ItemClickListener(this, item_, position))
                binding.toggle.isEnabled = true
                binding.toggle.alpha = 1f
            }else{
                binding.root.setOnClickListener(null)
                binding.toggle.isEnabled = false
                binding.toggle.alpha = 0.5f
            }
        }
    }
}
