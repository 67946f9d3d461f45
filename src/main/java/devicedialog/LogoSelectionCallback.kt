/*
 * Closes the logo dialog when a logo is tapped, then reports the logo and position with the
 * dialog's root view.
 */
package devicedialog

import android.view.View
import listeners.CategoryClickListener

class LogoSelectionCallback(private val dialog: LogoListDialog) : CategoryClickListener {
    override fun onItemClick(view: View, objects: Any, position: Int) {
        dialog.dismiss()
        dialog.listener.accept(dialog.viewBinding.root, objects, position)
    }
}
