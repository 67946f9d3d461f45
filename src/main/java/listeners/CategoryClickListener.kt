package listeners

import android.view.View

/**
 * A tap on one item of a list, with the item and its position. The pickers hand a pick on as
 * accept, which is the same tap.
 */
fun interface CategoryClickListener {
    fun onItemClick(view: View, item: Any, position: Int)

    fun accept(view: View, item: Any, position: Int) = onItemClick(view, item, position)
}
