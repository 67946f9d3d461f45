package app.scene.ui

import android.widget.CompoundButton
import automation.SmartDevice

/**
 * A device row's switch, turned by the user, handed to the row's callback. Like the other switch
 * listeners of these lists, it reacts only while the button is pressed, so a rebind or a toggle
 * flipped back from code sends nothing.
 */
class DeviceCheckListener(
    private val holder: DeviceAdapter.DeviceHolder,
    private val device: SmartDevice
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (button.isPressed) {
            holder.callback.onCheckedChanged(button, device, isChecked)
        }
    }
}
