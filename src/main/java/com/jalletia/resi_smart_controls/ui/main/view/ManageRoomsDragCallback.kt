/*
 * Lets the user reorder devices on the manage-rooms screen by dragging in any of four directions,
 * with swiping off because the swipe flags are zero. Each move marks the form as modified and
 * refreshes the top-right nav button from the view model's form state. It then shifts the item
 * within the adapter's own list and notifies the adapter. The dragged row is dimmed while held and
 * restored on release.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.scene.ui.ManageDevicesAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import automation.SmartDevice

class ManageRoomsDragCallback(
    private val fragment: ManageRoomsFragment,
    dragDirs: Int = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
) : ItemTouchHelper.SimpleCallback(dragDirs, 0) {
    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {

        // Runs on every move step, so the form is flagged as modified as soon as any drag reorders
        // a device.
        fragment.viewModel.updateFormState(true, fragment.viewBinding.etRoomName.text.toString())
        fragment.enableTopNavRight(fragment.viewModel.formStateLive.value?.isDataModified ?: false)

        // the adapter we set on our RecyclerView containing the data to display
        val adapter = recyclerView.adapter as ManageDevicesAdapter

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

        val smartDevice: SmartDevice = adapter.getItemList()[fromPosition]

        // The item is removed and then inserted at the target index: with [A,B,C,D] and a move
        // from 1 to 3, removal gives [A,C,D] and insertion gives [A,C,D,B], matching
        // notifyItemMoved(1, 3).
        adapter.getItemList().removeAt(fromPosition)

        if(toPosition < fromPosition) {
            adapter.getItemList().add(toPosition, smartDevice)
        }
        else {
            adapter.getItemList().add(toPosition, smartDevice)
        }

        adapter.notifyItemMoved(fromPosition, toPosition)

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
