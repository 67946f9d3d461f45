package app.ui.base

import androidx.recyclerview.widget.RecyclerView

/**
 * The adapters of the smart-controls lists: each names its own holder type (or plain
 * RecyclerView.ViewHolder) and binds the item at a position through ItemViewHolder.bind.
 */
abstract class ItemListAdapter<ViewHolder : RecyclerView.ViewHolder> : RecyclerView.Adapter<ViewHolder>() {
    @JvmField
    var items: ArrayList<*> = arrayListOf<Any>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as ItemViewHolder).bind(items[position]!!, position)
    }

    @Suppress("UNCHECKED_CAST")
    fun getItemList(): ArrayList<Any> = items as ArrayList<Any>

    /**
     * Keeps the caller's list itself, not a copy, and rebinds positions 0 until its size.
     */
    fun setItems(itemNameList: ArrayList<*>) {
        items = itemNameList
        notifyItemRangeChanged(0, itemNameList.size)
    }
}
