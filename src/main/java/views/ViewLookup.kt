package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks a view up by id among a layout's descendants, for the bottom-sheet pickers' bindings.
 */
object ViewLookup {
    @JvmStatic
    fun findChildView(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}
