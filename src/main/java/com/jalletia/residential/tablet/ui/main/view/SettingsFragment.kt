/*
 * Shows and edits four numeric settings held in SessionStore, an intercom on/off switch, and the
 * list of rooms whose visibility can be switched. Each stored value is read with a default when
 * missing and shown in a TextView. One shared input dialog edits a value: it validates the entry,
 * writes it back and refreshes its TextView. Rooms come from ControlsViewModel.loadGroups, and the
 * observer passes each result to handleRoomsState, which marks rooms visible from a stored id
 * list; tapping a room flips its flag and rewrites that list. Companion helpers take the fragment
 * as an argument and reach its private members.
 */
package com.jalletia.residential.tablet.ui.main.view

import adapters.RoomManageAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.event.Event
import automation.SmartDeviceGroup
import com.jalletia.resi_common.ui.base.BaseActivity
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel
import com.jalletia.residential.othctablet.R
import com.jalletia.residential.tablet.data.service.AppMonitorService
import container.AppContainer
import dagger.hilt.android.AndroidEntryPoint
import java.util.Scanner
import javax.inject.Inject
import listeners.CategoryClickListener
import listeners.DialogCallback
import session.DialogFactory
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.SessionStore
import ui.binding.FragmentSettingsBinding

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(), View.OnClickListener {

    /**
     * Set only in viewBindingRoot; every other member reads it, so that method must run before
     * listeners, observers or callbacks touch the views.
     */
    private lateinit var viewBinding: FragmentSettingsBinding

    @Inject
    lateinit var sessionStore: SessionStore
    /**
     * Scoped to this fragment by viewModels(), so swipe refresh and the first load go through the
     * same instance and the same groupsResultLive.
     */
    private val viewModel: ControlsViewModel by viewModels()

    private lateinit var roomManageAdapter: RoomManageAdapter
    /**
     * Replaced wholesale by handleRoomsState on each successful load; starts empty. It is also the
     * source of ids when no visibility list is stored.
     */
    private var roomList: ArrayList<SmartDeviceGroup> = arrayListOf()

    /**
     * Returns true only for a non-empty string that parses to an Int within min..max inclusive;
     * e.g. "45" with 0..60 passes, "61" fails, and "abc" or a value beyond Int range throws in
     * toInt, is logged and yields false.
     */
    private fun isValidInput(input: String, min: Int, max: Int): Boolean {
        return try {
            if (input.isNotEmpty()) {
                val value = input.toInt()
                value in min..max
            } else false
        } catch (e: Exception) {
            logger.error(e) { "Failed to parse input." }
            false
        }
    }

    /**
     * Builds and shows the shared edit dialog for one SessionStore key. On accept the input is
     * checked, stored under sessionKey and shown in textView through the message format; cancel
     * only resumes the timer. The activity timer is stopped when the dialog opens and resumed on
     * cancel or a successful save, while an invalid entry keeps both the dialog open and the timer
     * stopped.
     */
    private fun showSettingDialog(
        @StringRes title: Int,
        @StringRes description: Int,
        @StringRes hint: Int,
        text: String,
        min: Int,
        max: Int,
        sessionKey: String,
        textView: TextView,
        @StringRes message: Int
    ) {

        // The background and dim-time strings are fetched without format arguments, while the
        // others are formatted with min and max, e.g. 0 and 100 for the percentage hint.
        val fixedHint = if (sessionKey == "SessionStore.APP_BACKGROUND_TIME"
            || sessionKey == "SessionStore.APP_DIM_TIME") {
            getString(hint)
        } else {
            getString(hint, min, max)
        }

        val fixedDesc = if (sessionKey == "SessionStore.APP_BACKGROUND_TIME"
            || sessionKey == "SessionStore.APP_DIM_TIME") {
            getString(description)
        } else {
            getString(description, min, max)
        }

        val dialog = DialogFactory.instance.createDialog(
            title = getString(title),
            message = fixedDesc,
            hint = fixedHint,
            inputText = text,
            positiveText = getString(R.string.ok),
            negativeText = getString(R.string.cancel),
            negativeAction = { resumeTimerAfterDialog(this) }
        )

        // Each rejection calls showError and returns early, leaving the dialog open so the entry
        // can be corrected.
        dialog.setDialogCallback(object : DialogCallback {
            override fun callback(input: String) {

                // For background and dim time only a negative or unparseable value is rejected, so
                // min and max do not bound them; e.g. "300" is accepted and stored. The other keys
                // go through isValidInput.
                if (sessionKey == "SessionStore.APP_BACKGROUND_TIME"
                    || sessionKey == "SessionStore.APP_DIM_TIME") {
                    try {
                        if (input.toInt() < 0) {
                            dialog.showError(fixedHint)
                            return
                        }
                    } catch (e: Exception) {
                        dialog.showError(fixedHint)
                        return
                    }
                } else if (!isValidInput(input, min, max)) {
                    dialog.showError(fixedHint)
                    return
                }

                // Stored as the raw input text, so a form such as "007" that toInt accepts is kept
                // as typed.
                sessionStore.putPlainString(sessionKey, input)

                // Only the background time is forwarded to AppMonitorService, as an Event carrying
                // the new value.
                if (sessionKey == "SessionStore.APP_BACKGROUND_TIME") {
                    val sessionIntent = Event(3, input)
                    AppMonitorService.sendEvent(sessionIntent, requireContext())
                }

                textView.text = getString(message, input)
                resumeTimerAfterDialog(this@SettingsFragment)
                dialog.dismiss()
            }
        })

        // Shown with an empty tag; the activity timer is stopped right after show is requested.
        dialog.show(requireActivity().supportFragmentManager, "")
        (requireActivity() as BaseMainActivity).stopTimer()
    }

    /**
     * Routes the four edit buttons, sign-out and tvCrash to onClick, and swipe refresh to
     * reloadViewModel.
     */
    override fun initListeners() {
        viewBinding.swipeRefresh.setOnRefreshListener { reloadViewModel(this) }
        // The switch is checked only when the stored flag is exactly "true", and it is set before
        // the change listener is attached, so this assignment does not open a confirmation dialog.
        viewBinding.btnIntercomToggle.isChecked = sessionStore.getPlainString("SessionStore.IS_COMELIT_ENABLED") == "true"
        if (viewBinding.btnIntercomToggle.isChecked) viewBinding.tvIntercom.text = getString(R.string.settings_enabled_desc)
        else viewBinding.tvIntercom.text = getString(R.string.settings_disabled_desc)
        viewBinding.btnIntercomToggle.setOnCheckedChangeListener { compoundButton, isChecked -> onIntercomToggled(this, compoundButton, isChecked) }

        viewBinding.btnEditBgTime.setOnClickListener(this)
        viewBinding.btnEditDimTime.setOnClickListener(this)
        viewBinding.btnEditDimPercentage.setOnClickListener(this)
        viewBinding.btnEditRingTime.setOnClickListener(this)
        viewBinding.tvSignOut.setOnClickListener(this)
        viewBinding.tvCrash.setOnClickListener(this)
    }

    /**
     * Shows the stored values with fallbacks of 60 for ring, background and dim time and 70 for
     * dim percentage, the same defaults onClick uses. Then builds the room adapter, attaches the
     * observer and starts the first group load with the progress bar shown; handleRoomsState hides
     * it.
     */
    override fun initObservers() {
        val ringTimeSession = sessionStore.getPlainString("SessionStore.INTERCOM_RING_TIME")
        val ringTime = if (ringTimeSession.isNullOrEmpty())
            "60"
        else ringTimeSession

        val bgTimeSession = sessionStore.getPlainString("SessionStore.APP_BACKGROUND_TIME")
        val bgTime = if (bgTimeSession.isNullOrEmpty())
            "60"
        else bgTimeSession

        val dimSession = sessionStore.getPlainString("SessionStore.APP_DIM_TIME")
        val dimTime = if (dimSession.isNullOrEmpty())
            "60"
        else dimSession

        val dimPercentageSession = sessionStore.getPlainString("SessionStore.APP_DIM_PERCENTAGE")
        val dimPercentage = if (dimPercentageSession.isNullOrEmpty())
            "70"
        else dimPercentageSession

        viewBinding.tvRingTime.text = getString(R.string.settings_intercom_ring_time, ringTime)
        viewBinding.tvBgTime.text = getString(R.string.settings_bg_time, bgTime)
        viewBinding.tvDimTime.text = getString(R.string.settings_idle_time, dimTime)
        viewBinding.tvDimPercentage.text = getString(R.string.settings_dim_percentage, dimPercentage)

        roomManageAdapter = RoomManageAdapter(requireContext(), object : CategoryClickListener {
            // Toggles one room's visibility and persists the full list of visible ids. The current
            // list is rebuilt first: with no stored list every loaded room counts as visible, a
            // stored empty string gives an empty list, and any other text is parsed.
            override fun onItemClick(view: View, item: Any, position: Int) {
                showProgressBar(true)
                val visibleList = arrayListOf<Long>()
                val sessionList = sessionStore.getString("SessionStore.ROOMS_VISIBILITY_LIST")
                if (sessionList == null) {
                    roomList.forEach {
                        visibleList.add(it.id)
                    }
                } else if (sessionList.isNotEmpty()) {
                    // Expects the bracketed form ArrayList.toString() produces: "[12, 7]" loses
                    // its first and last characters and its commas to become "12 7", and the
                    // Scanner yields 12 and 7. Parsing stops at the first token that is not a
                    // Long.
                    val scanner = Scanner(sessionList.substring(1, sessionList.length - 1)
                        .replace(",", ""))
                    while (scanner.hasNextLong()) {
                        visibleList.add(scanner.nextLong())
                    }
                }

                // The room object passed by the adapter is changed in place; hiding removes the
                // first matching id from the list, showing appends the id.
                val room = item as SmartDeviceGroup
                if (room.visible) {
                    room.visible = false
                    visibleList.remove(room.id)
                } else {
                    room.visible = true
                    visibleList.add(room.id)
                }

                logger.debug { "Visibility >>> Saved to session store: $visibleList" }
                // Written in the "[12, 7]" form; an empty list is written as "[]", which the
                // parsing above turns back into an empty list.
                sessionStore.putPlainString("SessionStore.ROOMS_VISIBILITY_LIST", visibleList.toString())
                showProgressBar(false)
            }
        })

        // roomList is still empty here unless a load has already finished; the observer refills
        // the adapter.
        roomManageAdapter.setItems(roomList)
        viewBinding.rvRooms.adapter = roomManageAdapter
        // Observed with the fragment as lifecycle owner.
        viewModel.groupsResultLive.observe(this) { handleRoomsState(this, it) }

        showProgressBar(true)
        viewModel.loadGroups()
    }

    /**
     * Dispatches by identity on the bound views. Each edit branch reads the current value with the
     * same fallback as initObservers and opens showSettingDialog with its range: ring time 0..60
     * and dim percentage 0..100, while background and dim time pass 0..60 but are only checked for
     * being non-negative.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.btnEditRingTime -> {
                val ringTimeSession = sessionStore.getPlainString("SessionStore.INTERCOM_RING_TIME")
                val ringTime = if (ringTimeSession.isNullOrEmpty())
                    "60"
                else ringTimeSession

                showSettingDialog(
                    title = R.string.settings_set_intercom_ring_time,
                    description = R.string.settings_set_intercom_ring_time_desc,
                    hint = R.string.settings_hint_seconds,
                    text = ringTime,
                    min = 0,
                    max = 60,
                    sessionKey = "SessionStore.INTERCOM_RING_TIME",
                    textView = viewBinding.tvRingTime,
                    message = R.string.settings_intercom_ring_time
                )
            }

            viewBinding.btnEditBgTime -> {
                val bgTimeSession = sessionStore.getPlainString("SessionStore.APP_BACKGROUND_TIME")
                val bgTime = if (bgTimeSession.isNullOrEmpty())
                    "60"
                else bgTimeSession

                showSettingDialog(
                    title = R.string.settings_set_bg_time,
                    description = R.string.settings_set_bg_time_desc,
                    hint = R.string.settings_hint_0_or_more,
                    text = bgTime,
                    min = 0,
                    max = 60,
                    sessionKey = "SessionStore.APP_BACKGROUND_TIME",
                    textView = viewBinding.tvBgTime,
                    message = R.string.settings_bg_time
                )
            }

            viewBinding.btnEditDimTime -> {
                val dimSession = sessionStore.getPlainString("SessionStore.APP_DIM_TIME")
                val dimTime = if (dimSession.isNullOrEmpty())
                    "60"
                else dimSession

                showSettingDialog(
                    title = R.string.settings_set_idle_time,
                    description = R.string.settings_set_idle_time_desc,
                    hint = R.string.settings_hint_0_or_more,
                    text = dimTime,
                    min = 0,
                    max = 60,
                    sessionKey = "SessionStore.APP_DIM_TIME",
                    textView = viewBinding.tvDimTime,
                    message = R.string.settings_idle_time
                )
            }

            viewBinding.btnEditDimPercentage -> {
                val dimPercentageSession = sessionStore.getPlainString("SessionStore.APP_DIM_PERCENTAGE")
                val dimPercentage = if (dimPercentageSession.isNullOrEmpty())
                    "70"
                else dimPercentageSession

                showSettingDialog(
                    title = R.string.settings_set_dim_percentage,
                    description = R.string.settings_set_dim_percentage_desc,
                    hint = R.string.settings_hint_percentage,
                    text = dimPercentage,
                    min = 0,
                    max = 100,
                    sessionKey = "SessionStore.APP_DIM_PERCENTAGE",
                    textView = viewBinding.tvDimPercentage,
                    message = R.string.settings_dim_percentage
                )
            }

            // Clears the session before navigating to the login destination and hiding the side
            // bar.
            viewBinding.tvSignOut -> {
                sessionStore.clearSession()

                val controller = NavHostFragment.findNavController(this)
                controller.navigate(R.id.nav_login)
                (requireActivity() as BaseMainActivity).showSideBar(false)
            }

            viewBinding.tvCrash -> {
                throw NullPointerException()
            }
        }
    }

    /**
     * Reapplies the screen chrome on every resume: side bar and app bar shown, bottom navigation
     * hidden, menu bar set to 1.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity as BaseActivity
        activity.showSideBar(true)
        showBottomNavBar(false)
        showAppBar(true)
        setMenuBar(1)
    }

    /**
     * A missing intercom flag is treated as enabled and stored as "true". When the flag is "true"
     * and the activation key is empty, MainActivity is asked to initialize the intercom; the cast
     * requires the host to be a MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isActive = sessionStore.getPlainString("SessionStore.IS_COMELIT_ENABLED")
        if (isActive.isNullOrEmpty()) {
            sessionStore.putPlainString("SessionStore.IS_COMELIT_ENABLED", "true")
        }

        val isIntercomEnabled = sessionStore.getPlainString("SessionStore.IS_COMELIT_ENABLED")
        if (isIntercomEnabled == "true") {
            val isInitialized = sessionStore.getPlainString("SessionStore.COMELIT_ACTIVATE")
            if (isInitialized.isNullOrEmpty()) {
                (activity as MainActivity).initializeIntercom()
            }
        }
    }

    /**
     * Inflates without attaching to container and keeps the binding for the other members.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val root = layoutInflater.inflate(R.layout.fragment_settings, container, false)
        viewBinding = FragmentSettingsBinding.bind(root)
        return viewBinding.root
    }

    companion object {
        /**
         * Called from swipe refresh; results reach handleRoomsState through the observer, which
         * also clears the refreshing indicator.
         */
        @JvmStatic fun reloadViewModel(fragment: SettingsFragment) {
            fragment.viewModel.loadGroups()
        }

        /**
         * Pairs with the stopTimer call in showSettingDialog; used on cancel and after a
         * successful save.
         */
        @JvmStatic fun resumeTimerAfterDialog(fragment: SettingsFragment) {
            (fragment.requireActivity() as BaseMainActivity).resumeTimer()
        }

        /**
         * Stores the enabled flag, starts the intercom and disables the switch, so it cannot be
         * toggled again for 3000 ms; reenableIntercomToggle then turns it back on and refreshes
         * the label.
         */
        @JvmStatic fun enableIntercomAction(fragment: SettingsFragment, compoundButton: CompoundButton) {
            fragment.sessionStore.putPlainString("SessionStore.IS_COMELIT_ENABLED", "true")
            (fragment.activity as MainActivity).initializeIntercom()
            compoundButton.isEnabled = false
            AppContainer.instance.handler.postDelayed({ reenableIntercomToggle(compoundButton, fragment) }, 3000)
        }

        /**
         * Hides both loading indicators for any status. On SUCCESS it replaces roomList with the
         * page's entities, applies stored visibility and hands the list to the adapter. Any other
         * status shows an error built from result.code and result.message. Both data and message
         * are asserted non-null, so a null there throws.
         */
        @JvmStatic fun handleRoomsState(fragment: SettingsFragment, result: Resource<*>) {
            fragment.showProgressBar(false)
            fragment.viewBinding.swipeRefresh.isRefreshing = false
            when (result.status) {
                ResponseCode.SUCCESS -> {
                    // The cast needs the entities to be an ArrayList at runtime; any other List
                    // implementation throws ClassCastException here.
                    fragment.roomList = (result.data!! as PagedEntities<SmartDeviceGroup>).entities as ArrayList<SmartDeviceGroup>

                    // Restore room visibility from the stored id list; without a stored list every room is visible
                    val visibleList = arrayListOf<Long>()
                    val sessionList =
                        fragment.sessionStore.getString("SessionStore.ROOMS_VISIBILITY_LIST")
                    if (sessionList == null)
                        fragment.roomList.forEach {
                            visibleList.add(it.id)
                        }
                    else if (sessionList.isNotEmpty()) {
                        val scanner = Scanner(
                            sessionList.substring(1, sessionList.length - 1)
                            .replace(",", ""))
                        while (scanner.hasNextLong()) {
                            visibleList.add(scanner.nextLong())
                        }
                    }
                    // An empty id list hides every room. Otherwise a room becomes visible when its
                    // id is listed, and a room whose id is absent keeps the visible value it
                    // arrived with; e.g. ids [7] over rooms 7 and 9 set room 7 visible and leave
                    // room 9 unchanged.
                    fragment.roomList.forEach {
                        if (visibleList.size == 0) it.visible =
                            false else for (id in visibleList) {
                            if (id == it.id) {
                                fragment.logger.debug { "Group is visible" }
                                it.visible = true
                                break
                            }
                        }
                    }
                    fragment.roomManageAdapter.setItems(fragment.roomList)
                }

                else -> {
                    fragment.showErrorMessage(
                        errorCode = result.code,
                        message = result.message!!
                    )
                }
            }
        }

        /**
         * Opens a confirmation dialog for the new switch state: Yes enables or deactivates the
         * intercom, No flips the switch back. It only reacts while the button reports pressed,
         * which filters out changes made in code, such as the toggle() calls in the two revert
         * helpers.
         */
        @JvmStatic fun onIntercomToggled(
            fragment: SettingsFragment,
            compoundButton: CompoundButton,
            isToggled: Boolean
        ) {
            if (compoundButton.isPressed) {
                if (isToggled) {
                    DialogFactory.instance.createDialog(
                        title = fragment.getString(R.string.alert),
                        message = fragment.getString(R.string.intercom_on_confirm),
                        positiveText = fragment.getString(R.string.yes),
                        negativeText = fragment.getString(R.string.no),
                        positiveAction = { enableIntercomAction(fragment, compoundButton) },
                        negativeAction = { revertToggleAfterCancel(compoundButton, fragment) }
                    ).show(fragment.requireActivity().supportFragmentManager, "")

                } else {

                    DialogFactory.instance.createDialog(
                        title = fragment.getString(R.string.alert),
                        message = fragment.getString(R.string.intercom_off_confirm),
                        positiveText = fragment.getString(R.string.yes),
                        negativeText = fragment.getString(R.string.no),
                        positiveAction = { deactivateIntercomAction(fragment, compoundButton) },
                        negativeAction = { restoreToggleAfterDeactivate(compoundButton, fragment) }
                    ).show(fragment.requireActivity().supportFragmentManager, "")
                }
            }
        }

        /**
         * Counterpart of enableIntercomAction without writing the enabled flag: asks MainActivity
         * to deactivate the intercom and locks the switch for 3000 ms.
         */
        @JvmStatic fun deactivateIntercomAction(fragment: SettingsFragment, compoundButton: CompoundButton) {
            (fragment.activity as MainActivity).deactivateIntercom()
            compoundButton.isEnabled = false
            AppContainer.instance.handler.postDelayed({ reenableIntercomToggle(compoundButton, fragment) }, 3000)
        }

        /**
         * Re-enables the button even when the fragment was detached during the delay; only the
         * label update is skipped then, since getString and viewBinding need an attached fragment.
         */
        @JvmStatic fun reenableIntercomToggle(compoundButton: CompoundButton, fragment: SettingsFragment) {
            compoundButton.isEnabled = true
            if (!fragment.isAdded) return
            if (fragment.viewBinding.btnIntercomToggle.isChecked) {
                fragment.viewBinding.tvIntercom.text = fragment.getString(R.string.settings_enabled_desc)
            } else {
                fragment.viewBinding.tvIntercom.text = fragment.getString(R.string.settings_disabled_desc)
            }
        }

        /**
         * Undoes the switch change after the enable dialog is declined and sets the label from the
         * restored state.
         */
        @JvmStatic fun revertToggleAfterCancel(compoundButton: CompoundButton, fragment: SettingsFragment) {
            compoundButton.toggle()
            if (fragment.viewBinding.btnIntercomToggle.isChecked) {
                fragment.viewBinding.tvIntercom.text = fragment.getString(R.string.settings_enabled_desc)
            } else {
                fragment.viewBinding.tvIntercom.text = fragment.getString(R.string.settings_disabled_desc)
            }
        }

        /**
         * Same undo for a declined deactivation; the checked state after toggle() decides the
         * label.
         */
        @JvmStatic fun restoreToggleAfterDeactivate(compoundButton: CompoundButton, fragment: SettingsFragment){
            compoundButton.toggle()
            if (fragment.viewBinding.btnIntercomToggle.isChecked) {
                fragment.viewBinding.tvIntercom.text = fragment.getString(R.string.settings_enabled_desc)
            } else {
                fragment.viewBinding.tvIntercom.text = fragment.getString(R.string.settings_disabled_desc)
            }
        }
    }
}
