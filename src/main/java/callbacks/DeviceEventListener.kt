package callbacks

import android.view.View
import android.widget.CompoundButton
import automation.SmartDevice
import automation.SmartDeviceGroup

/** What the rooms list tells its screen: a room header tapped, a device switched or tapped. */
interface DeviceEventListener {
    /** The room's header or device count was tapped: the screen expands or collapses the room. */
    fun onGroupItemClick(view: View, group: SmartDeviceGroup, position: Int)

    fun onCheckedChanged(button: CompoundButton, device: SmartDevice, isChecked: Boolean)

    fun onItemClick(view: View, device: SmartDevice, position: Int)

    fun onRoomSelected(view: View, item: Any, position: Int)
}
