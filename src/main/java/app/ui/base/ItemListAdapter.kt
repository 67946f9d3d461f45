package app.ui.base

import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapter<ItemType, ViewHolder : ItemViewHolder<ItemType>> : RecyclerView.Adapter<ViewHolder>() {
    @JvmField
    var items: ArrayList<ItemType> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    fun getItemList(): ArrayList<ItemType> = items

    /** Empties the list (the caller's list itself) and redraws. */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws.
     */
    fun setItems(itemNameList: ArrayList<ItemType>) {
        items = itemNameList
        notifyDataSetChanged()
    }
}
