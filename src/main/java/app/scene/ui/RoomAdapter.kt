/*
 * Shows one row for each SmartDeviceGroup, with the room name, a device count and a drag handle.
 * onCreateViewHolder requires five child views of the room row layout and packs them into a
 * FiveViewBinding. RoomViewHolder.bind writes the name and a count string chosen by how many
 * devices the room holds. It also attaches a DragTouchListener to the handle and routes row clicks
 * through ItemClickListener with the room and its position.
 */
package app.scene.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SmartDeviceGroup
import bindings.FiveViewBinding
import callbacks.RoomActionListener
import app.clicks.ItemClickListener
import androidx.viewbinding.ViewBindings

class RoomAdapter(
    private val context: Context,
    private val callback: RoomActionListener
) : ItemListAdapter<SmartDeviceGroup, RoomAdapter.RoomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomAdapter.RoomViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_room, parent, false)
        // The id variable always holds the id being searched, so the exception after the chain
        // names the first child that is missing.
        var id = R.id.arrow
        val arrow = ViewBindings.findChildViewById(view, id) as ImageView?
        if (arrow != null) {
            id = R.id.btn_shuffle
            val shuffleHandle = ViewBindings.findChildViewById(view, id) as ImageView?
            if (shuffleHandle != null) {
                id = R.id.line
                val line = ViewBindings.findChildViewById<View>(view, id)
                if (line != null) {
                    id = R.id.tv_device_count
                    val deviceCount = ViewBindings.findChildViewById(view, id) as TextView?
                    if (deviceCount != null) {
                        id = R.id.tv_room
                        val roomName = ViewBindings.findChildViewById(view, id) as TextView?
                        if (roomName != null) {
                            val binding = FiveViewBinding(
                                view as LinearLayout,
                                arrow,
                                shuffleHandle,
                                line,
                                deviceCount,
                                roomName
                            )
                            return RoomViewHolder(binding, callback)
                        }
                    }
                }
            }
        }
        // The id still set here is the child view that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class RoomViewHolder(
        val binding: FiveViewBinding,
        val callback: RoomActionListener
    ) : ItemViewHolder<SmartDeviceGroup>(binding.root) {

        override fun bind(item: SmartDeviceGroup, position: Int) {
            val room = item
            (binding.fifthView as TextView).text = room.name
            // Only exactly one device selects the singular string; zero and every larger count use
            // the plural one. The size is passed as the format argument, so a room with 3 devices
            // formats the multiple-devices string with 3.
            val text = context.getString(
                if (room.smartDevices.size == 1) {
                    R.string.controls_single_device_total
                } else {
                    R.string.controls_multiple_devices_total
                },
                room.smartDevices.size
            )
            (binding.fourthView as TextView).text = text
            (binding.secondView as ImageView).setOnTouchListener(DragTouchListener(this))
            // Clicks anywhere on the row, not just on the name, are reported with the room and the
            // position captured at this bind.
            binding.root.setOnClickListener(ItemClickListener(this, room, position))
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
