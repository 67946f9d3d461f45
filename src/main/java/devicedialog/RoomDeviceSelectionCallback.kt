/*
 * A tapped row makes the room dialog non-cancelable, so back presses and outside taps no longer
 * close it.
 */
package devicedialog

import android.view.View
import listeners.CategoryClickListener

class RoomDeviceSelectionCallback(private val dialog: RoomDeviceDialog) : CategoryClickListener {
    override fun onItemClick(view: View, objects: Any, position: Int) {
        dialog.isCancelable = false
    }
}
