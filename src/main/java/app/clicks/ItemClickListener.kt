package app.clicks

import android.view.View
import app.scene.ui.DeviceAdapter

/** A tap on a list row: hands the row's item and position to the callback of the row's holder. */
class ItemClickListener(
    private val holder: Any,
    private val item: Any,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (holder) {
            is DeviceAdapter.DeviceHolder -> holder.callback.onItemClick(view, item, position)
        }
    }
}
