/*
 * Shows and edits the list of scheduled device actions in one day's routine, and saves it through
 * RoutineDetailsViewModel. initObservers reads the navigation arguments into the view model,
 * builds the action adapter, and observes the routine and the save result. onScheduleLoaded then
 * fills the header and points routineActionList at the routine's own action list. Adding, deleting
 * or changing an action, or toggling the switch by hand, marks the form as modified through
 * updateFormState. The menu's save action runs only when the form is modified and
 * hasDuplicateActions finds no clash, and onSaveRoutineResult closes that round trip.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.widget.CompoundButton
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.scene.ui.RoutineActionAdapter
import automation.ScheduleConfig
import automation.SmartDeviceSchedule
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import callbacks.ItemActionListener
import app.ui.callback.MenuAction
import session.DialogFactory
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.SessionStore
import ui.FragmentRoutineDetailsBinding

@AndroidEntryPoint
class RoutineDetailsFragment : Hilt_RoutineDetailsFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Assigned in viewBindingRoot; every other method reads it, so that must have run first.
     */
    private lateinit var viewBinding: FragmentRoutineDetailsBinding

    /**
     * Created in initObservers, before the observers that call its setItems.
     */
    lateinit var routineActionAdapter: RoutineActionAdapter

    val viewModel: RoutineDetailsViewModel by viewModels()

    /**
     * Starts empty. onScheduleLoaded replaces it with the routine's own list, so later adds and
     * removals change that routine's list too.
     */
    @JvmField
    var routineActionList = ArrayList<ScheduleConfig>()
    /**
     * Shows an error dialog and returns true when two actions share a time; otherwise returns
     * false. For example, A(on=1000) and B(off=1000) clash: A's time 1000 matches B's off time. It
     * compares every pair and stops at the first clash.
     */
    fun hasDuplicateActions(): Boolean {
        // Keeps the previous item's time when an item has neither an on nor an off time
        var timeInMillis = 0L
        for (smartDeviceScheduleConfig: ScheduleConfig in routineActionList) {
            // The on time wins when both times are set, so only that time of the outer item is
            // compared.
            if (smartDeviceScheduleConfig.scheduleOn != null) {
                timeInMillis = smartDeviceScheduleConfig.scheduleOn!!
            } else if (smartDeviceScheduleConfig.scheduleOff != null) {
                timeInMillis = smartDeviceScheduleConfig.scheduleOff!!
            }
            for (smartDeviceScheduleConfigInner: ScheduleConfig in routineActionList) {
                // The candidate time is checked against both the on and off time of every other
                // item.
                if (smartDeviceScheduleConfig != smartDeviceScheduleConfigInner && (smartDeviceScheduleConfigInner.scheduleOn?.equals(
                        timeInMillis
                    ) == true || smartDeviceScheduleConfigInner.scheduleOff?.equals(
                        timeInMillis
                    ) == true)
                ) {
                    DialogFactory.instance.createDialog(
                        getString(R.string.error),
                        getString(R.string.routine_action_duplicated),
                        positiveButtonText = getString(R.string.ok),
                        cancelable = true
                    ).show(requireActivity().supportFragmentManager, "")
                    return true
                }
            }
        }
        return false
    }

    /**
     * With unsaved changes it asks first and returns false, and navigation then happens only
     * through the dialog's yes action. With no changes it returns true.
     */
    override fun goBack(): Boolean {
        return if (viewModel.formState.value?.isDataModified == true) {
            DialogFactory.instance.createDialog(
                getString(R.string.unsaved_changes),
                getString(R.string.unsaved_changes_desc),
                positiveButtonText = getString(R.string.yes),
                positiveAction = { findNavController().navigateUp() },
                negativeButtonText = getString(R.string.no),
                cancelable = true
            ).show(requireActivity().supportFragmentManager, "")
            false
        } else true
    }


    override fun viewBindingRoot(group: ViewGroup?): View {
        viewBinding = FragmentRoutineDetailsBinding.inflate(layoutInflater, group, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        // The save button reflects the form state kept by the view model, so it is refreshed each
        // time the fragment resumes.
        enableTopNavRight(viewModel.formState.value?.isDataModified == true)

        // A missing routine or a nonzero id picks menu type 4, and id 0 picks type 5. Both
        // branches attach the same save action.
        if (viewModel.routine.value == null || viewModel.routine.value!!.id != 0L) {
            setMenuBar(menuType = 4, action = MenuAction {
                if (!hasDuplicateActions()) {
                    if (viewModel.formState.value?.isDataModified == true) {
                        // Shown here and hidden again in onSaveRoutineResult once the view model
                        // posts a result.
                        showProgressBar(true)
                        viewModel.saveRoutine(viewBinding.btnToggle.isChecked, routineActionList)
                    }
                }
            })
        } else {
            setMenuBar(menuType = 5, action = MenuAction {
                if (!hasDuplicateActions()) {
                    if (viewModel.formState.value?.isDataModified == true) {
                        showProgressBar(true)
                        viewModel.saveRoutine(viewBinding.btnToggle.isChecked, routineActionList)
                    }
                }
            })
        }

    }

    override fun initObservers() {
        arguments?.let {
            // Setting the routine LiveData here sets the value before the observer below is
            // attached; that observer still receives it once it becomes active.
            viewModel.routine.value = it.getParcelable("BUNDLE_ARGS_ROUTINE")
            viewModel.routineId = it.getLong("BUNDLE_ARGS_SMART_DEVICE_ID")
            viewBinding.tvDeviceName.text = it.getString("BUNDLE_ARGS_SMART_DEVICE_NAME")
        }

        val itemActionListener = object : ItemActionListener {
            override fun onDeleteClicked(view: View?, item: Any?, position: Int) {
                DialogFactory.instance.createDialog(
                    getString(R.string.warning),
                    getString(R.string.routine_confirm_delete_action),
                    positiveButtonText = getString(R.string.routine_yes_delete),
                    negativeButtonText = getString(R.string.routine_no_cancel),
                    positiveAction = {
                        routineActionList.removeAt(position)
                        routineActionAdapter.notifyDataSetChanged()
                        viewModel.updateFormState(true, objects = routineActionList)
                        enableTopNavRight(viewModel.formState.value?.isDataModified == true)
                    }
                ).show(requireActivity().supportFragmentManager, "")
            }

            override fun onItemChanged(view: View, objects: Any, position: Int) {
                refreshRoutineActions(this@RoutineDetailsFragment)
            }
        }
        routineActionAdapter = RoutineActionAdapter(requireContext(), itemActionListener)
        viewBinding.rvDevices.adapter = routineActionAdapter

        // Observers
        viewModel.routine
            .observe(this) { onScheduleLoaded(this, it) }

        viewModel.saveRoutineResultLive
            .observe(this) { onSaveRoutineResult(this, it) }
    }

    override fun initListeners() {
        viewBinding.btnToggle.setOnCheckedChangeListener { compoundButton, isChecked ->
            onRoutineToggled(this, compoundButton, isChecked)
        }
        viewBinding.btnAddAction.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only the add-action button is handled; other views passed in are ignored.
        if (v === viewBinding.btnAddAction) {
            // Trigger data modification
            viewModel.updateFormState(true, objects = routineActionList)
            enableTopNavRight(viewModel.formState.value?.isDataModified == true)

            // Enables the toggle that onScheduleLoaded disables when the routine has no actions.
            viewBinding.btnToggle.isEnabled = true
            val calendar = Calendar.getInstance()
            // Sets a fixed date at 08:00:00, and the next line clears milliseconds, so each new
            // action starts at the same time of day.
            calendar[2001, Calendar.FEBRUARY, 1, 8, 0] = 0
            calendar[Calendar.MILLISECOND] = 0
            val initialData = ScheduleConfig(calendar.timeInMillis)
            routineActionList.add(initialData)
            routineActionAdapter.notifyDataSetChanged()
            // Requires a loaded routine. Setting the value again fires onScheduleLoaded, which
            // refreshes the action count and hands the list back to the adapter.
            val current = viewModel.routine.value!!
            current.smartDeviceScheduleConfigs = routineActionList
            viewModel.routine.value = current
        }
    }

    companion object {
        @JvmStatic
        fun onScheduleLoaded(fragment: RoutineDetailsFragment, routine: SmartDeviceSchedule) {
            with(fragment) {
                // Lowercases the name and then title-cases the first letter, so "MONDAY" becomes
                // "Monday".
                val dayOfWeek = routine.dayOfWeek.lowercase(Locale.getDefault()).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }

                viewBinding.tvDayOfWeek.text = dayOfWeek
                viewBinding.btnToggle.isChecked = routine.enabled
                viewBinding.tvActionCount.text =
                    getString(R.string.controls_action_count, routine.smartDeviceScheduleConfigs.size)
                // Replaces the plural count text with the singular string when there is exactly
                // one action.
                if (routine.smartDeviceScheduleConfigs.size == 1) {
                    viewBinding.tvActionCount.text = getString(R.string.controls_action_single)
                }
                if (routine.smartDeviceScheduleConfigs.size == 0) {
                    // With no actions the toggle is disabled. A nonzero count does not enable it
                    // again here; onClick does that when an action is added.
                    viewBinding.btnToggle.isEnabled = false
                }
                // Shares the routine's list instead of copying it, so the adapter, this fragment
                // and the routine all hold the same list.
                routineActionList = routine.smartDeviceScheduleConfigs
                routineActionAdapter.setItems(routineActionList)
            }
        }

        @JvmStatic
        fun onSaveRoutineResult(fragment: RoutineDetailsFragment, it: Resource<PagedEntities<SmartDeviceSchedule>>) {
            with(fragment) {
                showProgressBar(false)
                when (it.status) {
                    // On success the user must confirm the dialog before navigateBackAfterSave
                    // leaves the screen. Any other status shows the error code and message.
                    ResponseCode.OK -> {
                        DialogFactory.instance.createDialog(getString(R.string.routine_updated_title),
                            getString(R.string.routine_updated_desc),
                            positiveButtonText = getString(R.string.ok),
                            positiveAction = { navigateBackAfterSave(fragment) }
                        ).show(requireActivity().supportFragmentManager, "")
                    }
                    else -> showErrorMessage(it.code, message = it.message !!)
                }
            }
        }

        @JvmStatic
        fun onRoutineToggled(fragment: RoutineDetailsFragment, compoundButton: CompoundButton, isChecked: Boolean) {
            with(fragment) {
                // isPressed is true only for a user touch. Because of that check, the isChecked
                // assignment in onScheduleLoaded does not mark the form modified.
                if (compoundButton.isPressed) {
                    viewModel.updateFormState(true, objects = routineActionList)
                    enableTopNavRight(viewModel.formState.value?.isDataModified == true)
                }
            }
        }

        /** An action of the day changed: the form counts as modified. */
        @JvmStatic
        fun refreshRoutineActions(fragment: RoutineDetailsFragment) {
            with(fragment) {
                viewModel.updateFormState(true, objects = routineActionList)
                enableTopNavRight(viewModel.formState.value?.isDataModified == true)
            }
        }

        @JvmStatic
        fun navigateBackAfterSave(fragment: RoutineDetailsFragment) = fragment.findNavController().navigateUp()
    }
}
