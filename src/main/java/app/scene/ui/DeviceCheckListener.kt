package app.scene.ui

import android.widget.CompoundButton
import automation.SmartDevice

/** A device row's switch: tells the row's callback the device and its new state. */
class DeviceCheckListener(
    private val holder: DeviceAdapter.DeviceHolder,
    private val device: SmartDevice
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        holder.callback.onCheckedChanged(button, device, isChecked)
    }
}
