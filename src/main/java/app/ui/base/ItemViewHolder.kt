/*
 * Base row holder; bind receives the item and its list position.
 */
package app.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<ItemType>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ItemType, itemPosition: Int)
}
