/*
 * Lists SmartDeviceSchedule entries, one row per schedule, showing its day of week, a count of its
 * configs and an enable toggle. onCreateViewHolder inflates item_routine_device and looks up its
 * child views by hand into a SmartDeviceItemBinding. It stops at the first view the layout lacks.
 * bind fills a recycled row from one schedule and attaches new toggle and row-click listeners each
 * time.
 */
package app.scene.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.viewbinding.ViewBindings
import callback.RoutineDeviceCallback
import app.clicks.ItemClickListener
import app.resources2.R
import app.schedule.CheckedChangeListener
import app.ui.base.ListAdapter as ItemListAdapter
import app.ui.base.ItemViewHolder
import automation.SmartDeviceSchedule
import java.util.Locale
import ui.SmartDeviceItemBinding

class RoutineDeviceAdapter(
    val context: Context,
    val callback: RoutineDeviceCallback
) : ItemListAdapter<SmartDeviceSchedule, RoutineDeviceAdapter.RoutineDeviceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineDeviceHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_routine_device, parent, false)
        // Views are looked up one by one; the id of the first missing one is reported
        var id = R.id.arrow
        val arrow = ViewBindings.findChildViewById<ImageView>(view, id)
        if (arrow != null) {
            // The root is cast only after the arrow lookup succeeds. A root that is not a
            // LinearLayout throws ClassCastException, not the missing-view error.
            val root = view as LinearLayout
            id = R.id.btn_toggle
            val toggle = ViewBindings.findChildViewById<ToggleButton>(view, id)
            if (toggle != null) {
                id = R.id.control_detail
                val controlDetail = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (controlDetail != null) {
                    id = R.id.line
                    val line = ViewBindings.findChildViewById<View>(view, id)
                    if (line != null) {
                        id = R.id.tv_action_count
                        val actionCount = ViewBindings.findChildViewById<TextView>(view, id)
                        if (actionCount != null) {
                            id = R.id.tv_day_of_week
                            val dayOfWeek = ViewBindings.findChildViewById<TextView>(view, id)
                            if (dayOfWeek != null) {
                                // The argument order must match the SmartDeviceItemBinding
                                // constructor, and root fills two of its slots. That order decides
                                // which views name, status and toggle refer to.
                                val binding = SmartDeviceItemBinding(root, arrow, root, toggle, controlDetail, line, actionCount, dayOfWeek)
                                return RoutineDeviceHolder(binding, callback)
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. id still holds that view's id, so
        // if the line view is absent, the message names R.id.line.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    inner class RoutineDeviceHolder(
        val binding: SmartDeviceItemBinding,
        val callback: RoutineDeviceCallback
    ) : ItemViewHolder<SmartDeviceSchedule>(binding.root) {

        override fun bind(item: SmartDeviceSchedule, position: Int) {
            val item_ = item
            // The day is lower-cased and then its first letter is title-cased, so "MONDAY" becomes
            // "Monday".
            binding.status.text = item_.dayOfWeek.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            binding.name.text = context.getString(R.string.controls_action_count, item_.smartDeviceScheduleConfigs.size)
            // The count string is replaced by the singular string only when there is exactly one
            // config, so 0 or 3 configs still read as counts.
            if (item_.smartDeviceScheduleConfigs.size == 1) binding.name.text = context.getString(R.string.controls_action_single)
            // A schedule with no configs cannot be toggled, though its checked state still shows
            // enabled.
            binding.toggle.isEnabled = item_.smartDeviceScheduleConfigs.size != 0
            binding.toggle.isChecked = item_.enabled
            // The new listener is attached after isChecked is assigned, so it does not see that
            // assignment.
            binding.toggle.setOnCheckedChangeListener(CheckedChangeListener(item_, this, position))
            binding.root.setOnClickListener(ItemClickListener(this, item_, position))
        }
    }
}
