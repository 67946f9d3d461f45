package listeners

import android.view.View

/** A tap on one item of a list, with the item and its position. */
fun interface CategoryClickListener {
    fun onItemClick(view: View, item: Any, position: Int)
}
