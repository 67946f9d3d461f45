package listener

import android.view.View

/** A tap on an item of a list: the view, the item and its position. */
interface CategoryClickListener {
    fun onItemClick(v: View, obj: Any, pos: Int)
}
