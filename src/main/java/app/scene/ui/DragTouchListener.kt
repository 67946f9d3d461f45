package app.scene.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Touching a row's drag handle starts dragging that row.
 */
class DragTouchListener(private val holder: RecyclerView.ViewHolder) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            when (holder) {
                is RoomAdapter.RoomViewHolder -> holder.callback.onDragStart(holder)
                is ManageDevicesAdapter.ManageDeviceViewHolder -> holder.callback.onStartDrag(holder)
            }
        }
        return false
    }
}
