package app.scene.ui

import android.app.TimePickerDialog
import android.view.View
import automation.ScheduleConfig
import java.util.Calendar

/**
 * Mode 0 turns a routine action from on to off or back, keeping its time; mode 1 picks a new time
 * for it. Either way the row is redrawn and the change reported to the row's callback.
 */
class RoutineClickListener(
    private val holder: RoutineActionAdapter.RoutineActionViewHolder,
    private val schedule: ScheduleConfig,
    private val position: Int,
    private val adapter: RoutineActionAdapter,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (mode == 0) {
            if (schedule.scheduleOn != null) {
                schedule.scheduleOff = schedule.scheduleOn
                schedule.scheduleOn = null
            } else {
                schedule.scheduleOn = schedule.scheduleOff
                schedule.scheduleOff = null
            }
            changed(view)
            return
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = schedule.scheduleOn ?: schedule.scheduleOff ?: calendar.timeInMillis
        TimePickerDialog(view.context, { _, hourOfDay, minute ->
            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
            calendar[Calendar.MINUTE] = minute
            if (schedule.scheduleOn != null) {
                schedule.scheduleOn = calendar.timeInMillis
            } else {
                schedule.scheduleOff = calendar.timeInMillis
            }
            changed(view)
        }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], false).show()
    }

    private fun changed(view: View) {
        adapter.notifyItemChanged(position)
        holder.callback.onItemChanged(view, schedule, position)
    }
}
