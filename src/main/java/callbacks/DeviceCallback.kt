package callbacks

import android.view.View
import android.widget.CompoundButton
import automation.SmartDevice

/** What a device row tells its list: the switch flipped or the row tapped. */
interface DeviceCallback {
    fun onCheckedChanged(button: CompoundButton, item: SmartDevice, isOn: Boolean)

    fun onItemClick(view: View, item: Any, position: Int)
}
