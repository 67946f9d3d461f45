/*
 * Dismisses the device dialog on a row tap, then forwards the item and position with the dialog's
 * root view.
 */
package devicedialog

import android.view.View
import listeners.CategoryClickListener

class DeviceSelectionCallback(private val dialog: DeviceListDialog) : CategoryClickListener {
    override fun onItemClick(view: View, objects: Any, position: Int) {
        dialog.dismiss()
        dialog.listener.accept(dialog.viewBinding.root, objects, position)
    }
}
