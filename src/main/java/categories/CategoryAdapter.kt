/*
 * Adapter for the category tiles. onCreateViewHolder inflates item_category for each row, and bind
 * fills the icon and title from the row's NavItem. bind then hands a tap to the listener given to
 * the constructor.
 */
package categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.model.NavItem
import app.resources2.R
import app.ui.base.ItemViewHolder
import app.ui.base.ListAdapter
import listeners.CategoryClickListener

/** The tiles of the controls home; a tap hands the tile's NavItem to the listener. */
class CategoryAdapter(private val listener: CategoryClickListener) :
    ListAdapter<NavItem, CategoryAdapter.CategoryHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder =
        CategoryHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))

    inner class CategoryHolder(view: View) : ItemViewHolder<NavItem>(view) {
        private val icon: ImageView = view.findViewById(R.id.img_category)
        private val title: TextView = view.findViewById(R.id.tv_title)

        // The click listener is set again on every bind, so a recycled holder reports the item it
        // was last bound to. The position it passes is the one captured at bind time, not one read
        // when the tap happens.
        override fun bind(item: NavItem, itemPosition: Int) {
            icon.setImageResource(item.icon)
            title.text = item.title
            itemView.setOnClickListener { listener.onItemClick(it, item, itemPosition) }
        }
    }
}
