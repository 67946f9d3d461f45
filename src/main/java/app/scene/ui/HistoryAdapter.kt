/*
 * Builds one list row for each DeviceEvent in a device history list. onCreateViewHolder inflates
 * the row layout and looks up its four required children, failing fast if any is absent, then
 * wraps them in a FourViewBinding. HistoryViewHolder.bind fills that binding from each event: it
 * picks a lock drawable from the event type and formats the event date through NotificationHelper.
 */
package app.scene.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import androidx.viewbinding.ViewBindings
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.DeviceEvent
import bindings.FourViewBinding
import session.NotificationHelper

class HistoryAdapter : ItemListAdapter<DeviceEvent, HistoryAdapter.HistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device_history, parent, false)
        // id is reassigned just before each lookup, so when a lookup returns null the thrown
        // message names exactly that missing child; for example, a layout without tv_history_date
        // leaves id at R.id.tv_history_date.
        var id = R.id.img_history_icon
        val historyIcon = ViewBindings.findChildViewById(view, id) as ImageView?
        if (historyIcon != null) {
            id = R.id.line
            val line = ViewBindings.findChildViewById<View>(view, id)
            if (line != null) {
                id = R.id.tv_history_date
                val historyDate = ViewBindings.findChildViewById(view, id) as TextView?
                if (historyDate != null) {
                    id = R.id.tv_history_desc
                    val historyDesc = ViewBindings.findChildViewById(view, id) as TextView?
                    if (historyDesc != null) {
                        // The inflated root must be a LinearLayout; any other root type makes this
                        // cast throw ClassCastException.
                        val binding = FourViewBinding(
                            view as LinearLayout,
                            historyIcon,
                            line,
                            historyDate,
                            historyDesc
                        )
                        return HistoryViewHolder(binding)
                    }
                }
            }
        }
        // The id still set here is the child view that could not be found
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class HistoryViewHolder(
        val binding: FourViewBinding
    ) : ItemViewHolder<DeviceEvent>(binding.root) {

        override fun bind(item: DeviceEvent, position: Int) {
            val event = item
            // Type 0 sets the lock-off drawable and type 1 the lock-on drawable; any other type
            // value sets no image in this call.
            if (event.type == 0L) {
                (binding.firstView as ImageView).setImageResource(R.drawable.status_lock_off_32x32_4x)
            } else if (event.type == 1L) {
                (binding.firstView as ImageView).setImageResource(R.drawable.status_lock_on_32x32_4x)
            }
            (binding.thirdView as TextView).text =
                NotificationHelper.formatTimestamp(event.eventDate)
            (binding.fourthView as TextView).text = event.descriptionText
        }
    }
}
