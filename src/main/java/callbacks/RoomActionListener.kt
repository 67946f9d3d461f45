package callbacks

import android.view.View
import app.scene.ui.RoomAdapter

/**
 * A room row: tapped, or its drag handle touched.
 */
interface RoomActionListener {
    fun onItemClick(v: View, obj: Any, pos: Int)

    fun onDragStart(holder: RoomAdapter.RoomViewHolder?)
}
