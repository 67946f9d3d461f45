package callbacks

import android.view.View
import android.widget.CompoundButton
import automation.SmartDevice

/**
 * A device row: its switch turned, or the row tapped.
 */
interface DeviceCallback {
    fun onCheckedChanged(button: CompoundButton, item: SmartDevice, isOn: Boolean)

    fun onItemClick(view: View, item: Any, position: Int)
}
