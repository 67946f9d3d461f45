/*
 * Lets the nested device list report events through a group row's callback. Both DeviceCallback
 * methods forward to holder.callback, and item clicks cast the item to SmartDevice, throwing if it
 * is anything else.
 */
package app.scene.ui

import android.view.View
import android.widget.CompoundButton
import automation.SmartDevice
import callbacks.DeviceCallback

internal class SmartDeviceCallbackBridge(
private val holder: SmartDeviceGroupAdapter.GroupViewHolder
) : DeviceCallback {
override fun onCheckedChanged(button: CompoundButton, item: SmartDevice, isOn: Boolean) {
holder.callback.onCheckedChanged(button, item, isOn)
}

override fun onItemClick(view: View, item: Any, position: Int) {
holder.callback.onItemClick(view, item as SmartDevice, position)
}
}
