/*
 * Shows each SmartDeviceGroup's name and a shown or hidden label taken from its visible flag. A
 * tap goes to the CategoryClickListener first, and the row is then rebound. Any change the
 * listener makes to the room's visible flag therefore shows at once.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import automation.SmartDeviceGroup
import com.jalletia.residential.othctablet.R
import listeners.CategoryClickListener

/** The rooms of the unit with whether each is shown on the home screen; a tap hands the room on. */
class RoomManageAdapter(private val context: Context, private val listener: CategoryClickListener) :
    RecyclerView.Adapter<RoomManageAdapter.RoomHolder>() {

    /**
     * Starts empty, so no rows show until setItems is called.
     */
    private var items: List<SmartDeviceGroup> = emptyList()

    fun setItems(rooms: List<SmartDeviceGroup>) {
        items = rooms
        notifyDataSetChanged()
    }

    class RoomHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_room_name)
        val visibility: TextView = view.findViewById(R.id.tv_room_visibility)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RoomHolder(LayoutInflater.from(context).inflate(R.layout.item_room_manage, parent, false))

    override fun onBindViewHolder(holder: RoomHolder, position: Int) {
        val room = items[position]
        holder.name.text = room.name
        holder.visibility.setText(if (room.visible) R.string.settings_room_shown else R.string.settings_room_hidden)
        holder.itemView.setOnClickListener {
            listener.onItemClick(it, room, holder.bindingAdapterPosition)
            // Runs after the listener, so the rebind reads the room's visible value as the
            // listener left it.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = items.size
}
