package callbacks

import android.view.View
import app.scene.ui.ManageDevicesAdapter

/**
 * A device row of a room being edited: its remove button, or its drag handle touched.
 */
interface DeviceItemListener {
    fun onItemClick(view: View, objects: Any, position: Int)

    fun onStartDrag(viewHolder: ManageDevicesAdapter.ManageDeviceViewHolder)
}
