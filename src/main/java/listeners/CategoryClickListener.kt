package listeners

import android.view.View

/**
 * A pick from a list (a device, a logo, a routine device): the picked item and its position. The
 * dialogs hand a pick on as accept, the lists as onItemClick.
 */
interface CategoryClickListener {
    fun onItemClick(view: View, item: Any, position: Int)

    fun accept(view: View, item: Any, position: Int) = onItemClick(view, item, position)
}
