package callback

import android.view.View
import android.widget.CompoundButton
import automation.SmartDeviceSchedule

/**
 * A day row of a device's routines: tapped, or its enabled switch turned.
 */
interface RoutineDeviceCallback {
    fun onItemClick(view: View, item: Any, pos: Int)

    fun onCheckedChanged(buttonView: CompoundButton?, item: SmartDeviceSchedule?, isChecked: Boolean)
}
