package app.clicks

import android.view.View
import app.scene.ui.DeviceAdapter
import app.scene.ui.ManageDevicesAdapter
import app.scene.ui.RoomAdapter
import app.scene.ui.RoutineActionAdapter
import app.scene.ui.RoutineAdapter
import app.scene.ui.RoutineDeviceAdapter

/** A tap on a list row: hands the row's item and position to the callback of the row's holder. */
class ItemClickListener(
    private val holder: Any,
    private val item: Any,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (holder) {
            is DeviceAdapter.DeviceHolder -> holder.callback.onItemClick(view, item, position)
            is RoomAdapter.RoomViewHolder -> holder.callback.onItemClick(view, item, position)
            is ManageDevicesAdapter.ManageDeviceViewHolder -> holder.callback.onItemClick(view, item, position)
            is RoutineAdapter.RoutineViewHolder -> holder.callback.onItemClick(view, item, position)
            is RoutineDeviceAdapter.RoutineDeviceHolder -> holder.callback.onItemClick(view, item, position)
            // The routine action row's click listener sits on its remove button.
            is RoutineActionAdapter.RoutineActionViewHolder -> holder.callback.onDeleteClicked(view, item, position)
        }
    }
}
