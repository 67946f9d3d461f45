/*
 * Renders a numbered card for each ScheduleConfig in a routine. onCreateViewHolder checks for five
 * required children of the card layout and builds a FiveViewBinding with the CardView as root.
 * bind shows whether the action switches on or off, the time it runs and its one-based number. It
 * wires the remove button to ItemClickListener and the on/off and time labels to
 * RoutineClickListener, whose last argument tells the two labels apart: 0 for on/off, 1 for time.
 */
package app.scene.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.widget.ImageButton
import android.widget.TextView
import app.resources2.R
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.ScheduleConfig
import bindings.FiveViewBinding
import callbacks.ItemActionListener
import app.clicks.ItemClickListener
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Date

class RoutineActionAdapter(
private val context: Context,
private val callback: ItemActionListener
) : ItemListAdapter<ScheduleConfig, RoutineActionAdapter.RoutineActionViewHolder>() {

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineActionAdapter.RoutineActionViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_routine_action, parent, false)
    // Lookups run in order and each stores its id first, so a null result leaves id pointing at
    // the missing child for the error message.
    var id = R.id.btn_on_off
    val onOffButton = ViewBindings.findChildViewById(view, id) as TextView?
    if (onOffButton != null) {
        id = R.id.btn_remove
        val removeButton = ViewBindings.findChildViewById(view, id) as ImageButton?
        if (removeButton != null) {
            id = R.id.btn_time
            val timeButton = ViewBindings.findChildViewById(view, id) as TextView?
            if (timeButton != null) {
                id = R.id.title_layout
                val titleLayout = ViewBindings.findChildViewById(view, id) as ConstraintLayout?
                if (titleLayout != null) {
                    id = R.id.tv_action_no
                    val actionNo = ViewBindings.findChildViewById(view, id) as TextView?
                    if (actionNo != null) {
                        val binding = FiveViewBinding(
                            view as CardView,
                            onOffButton,
                            removeButton,
                            timeButton,
                            titleLayout,
                            actionNo
                        )
                        return RoutineActionViewHolder(binding, callback)
                    }
                }
            }
        }
    }
    // The id still set here is the child view that could not be found
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}

inner class RoutineActionViewHolder(
    val binding: FiveViewBinding,
    val callback: ItemActionListener
) : ItemViewHolder<ScheduleConfig>(binding.rootView as CardView) {

    override fun bind(item: ScheduleConfig, position: Int) {
        val schedule = item
        // A non-null scheduleOn decides both the label and which timestamp is shown; the off label
        // and scheduleOff are used only when it is null.
        val text = context.getString(
            if (schedule.scheduleOn != null) {
                R.string.routine_on
            } else {
                R.string.routine_off
            }
        )
        (binding.firstView as TextView).text = text
        val time = if (schedule.scheduleOn != null) {
            schedule.scheduleOn
        } else {
            schedule.scheduleOff
        }
        // If both scheduleOn and scheduleOff are null, this throws NullPointerException and the
        // card cannot bind.
        val scheduledTime = time!!
        val formattedTime = try {
            // The value is read as epoch milliseconds and printed as a 12-hour clock with an AM/PM
            // marker in the default locale and time zone, so 13:05 local becomes "01:05PM". Any
            // formatting failure leaves the label empty.
            SimpleDateFormat("hh:mma").format(Date(scheduledTime))
        } catch (e: Exception) {
            ""
        }
        (binding.thirdView as TextView).text = formattedTime
        (binding.secondView as ImageButton).setOnClickListener(ItemClickListener(this, schedule, position))
        (binding.firstView as TextView).setOnClickListener(
            RoutineClickListener(this, schedule, position, this@RoutineActionAdapter, 0)
        )
        (binding.thirdView as TextView).setOnClickListener(
            RoutineClickListener(this, schedule, position, this@RoutineActionAdapter, 1)
        )
        // Positions start at zero, so the first action is labelled with number 1.
        val actionNumber = position + 1
        (binding.fifthView as TextView).text = context.getString(R.string.routine_action_no, actionNumber)
    }
}

companion object {
    const val initialPosition = 0
}
}
