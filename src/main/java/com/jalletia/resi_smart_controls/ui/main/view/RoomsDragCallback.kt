/*
 * Reorders rooms on the rooms screen by dragging, in the directions the caller passes, with
 * swiping off. Each move shifts the room within the adapter's list, notifies the adapter and logs
 * the fragment's group list as JSON. Unlike device reordering, it touches no form state. The
 * dragged row stays half transparent until the interaction ends.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.scene.ui.RoomAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import automation.SmartDeviceGroup
import com.google.gson.Gson

class RoomsDragCallback(private val fragment: RoomsFragment, dragDirs: Int) : ItemTouchHelper.SimpleCallback(dragDirs, 0) {
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // the adapter we set on our RecyclerView containing the data to display
        val adapter = recyclerView.adapter as RoomAdapter

        val toPosition: Int
        val fromPosition: Int

        if(source.adapterPosition < target.adapterPosition) {
            fromPosition = source.adapterPosition
            toPosition = target.adapterPosition
        }
        else {
            fromPosition = source.adapterPosition
            toPosition = target.adapterPosition
        }

        val smartDeviceGroup: SmartDeviceGroup = adapter.getItemList()[fromPosition]

        // Removing first and then inserting at the target index keeps the list and the adapter in
        // step: moving index 2 to 0 in [A,B,C] yields [C,A,B], as notifyItemMoved(2, 0) expects.
        adapter.getItemList().removeAt(fromPosition)

        if(toPosition < fromPosition) {
            adapter.getItemList().add(toPosition, smartDeviceGroup)
        }
        else {
            adapter.getItemList().add(toPosition, smartDeviceGroup)
        }

        adapter.notifyItemMoved(fromPosition, toPosition)

        fragment.logger.debug { Gson().toJson(fragment.deviceGroupList) }

        // Returning true tells ItemTouchHelper that the move was applied.
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if(actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.apply {
                this.alpha = 0.5f
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        viewHolder.itemView.apply {
            alpha = 1.0f;
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // not used
    }
}
