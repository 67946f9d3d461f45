/*
 * Drives a tablet screen that lists smart-device groups and lets the user switch devices, expand
 * groups and open device details. initObservers builds the adapter and its event listener, then
 * wires eight LiveData sources and the pull-to-refresh listener to HomeControlsObserver instances,
 * each built with this fragment and an index from 0 to 7. The companion functions forward to the
 * private handlers, which update the list, the spinners and the session flags. Progress, expanded
 * groups and visible rooms are kept as strings in sessionStore. The screen only sends device
 * commands once the renewed flag reads exactly "true". That flag is set after a trusted-device
 * lookup, a device registration or an association result.
 */
package com.jalletia.residential.tablet.ui.main.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.appcompat.app.AppCompatActivity
import app.activity.HomeControlsObserver
import app.scene.ui.SmartDeviceGroupAdapter
import automation.Device
import automation.SmartDevice
import automation.SmartDeviceGroup
import com.google.gson.Gson
import com.jalletia.resi_common.ui.base.BaseActivity
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel
import com.jalletia.residential.othctablet.R
import config.DrarezaManager
import callbacks.DeviceEventListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Scanner
import javax.inject.Inject
import session.AnalyticsHolder
import session.DialogFactory
import session.PagedEntities
import session.Permission
import session.PermissionUtils
import session.Resource
import session.SessionStore
import session.ResponseCode as Status
import ui.binding.ListBinding

/**
 * Fragment whose view comes from viewBindingRoot and whose setup runs in initObservers and
 * initListeners. Its private handlers can be reached from outside only through the companion
 * functions.
 */
@AndroidEntryPoint
class HomeControlsFragment : Hilt_HomeControlsFragment() {

    /**
     * Its refreshSession and initialize calls start the session work, and its sessionState,
     * associationState and permissionRequired LiveData report the outcome back to the handlers
     * below.
     */
    @Inject
    lateinit var smartControlsManager: DrarezaManager

    /**
     * Every flag here is a string, and checks compare against the literal "true", so any other
     * value, including null, counts as false.
     */
    @Inject
    lateinit var sessionStore: SessionStore

    private val viewModel: ControlsViewModel by viewModels()
    /**
     * Handed to the adapter by reference. observeDeviceGroups may swap in another list instance,
     * so each change ends with setItems or a notify call.
     */
    private var deviceGroupList = arrayListOf<SmartDeviceGroup>()
    private lateinit var deviceGroupAdapter: SmartDeviceGroupAdapter
    private lateinit var viewBinding: ListBinding
    /**
     * Registered in onCreate because an activity result launcher has to be registered before the
     * fragment is started.
     */
    private lateinit var requestPermissionResult: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the permissions are granted, the callback shows the loading bar and restarts the
        // session refresh. The callback uses viewBinding, so it relies on the view already
        // existing by the time a result arrives.
        requestPermissionResult = PermissionUtils.registerPermissionLauncher(
            this,
            Permission.PhoneStateLocationStoragePermission,
            {
                viewBinding.loadingBar.visibility = View.VISIBLE
                smartControlsManager.refreshSession(requireActivity() as AppCompatActivity)
            },
            "We need these permission to proceed."
        )
    }

    override fun onPause() {
        super.onPause()
        // This pairs with attachUnitListener in onResume, so the unit listener is only attached
        // while the screen is in the foreground.
        viewModel.removeUnitListener()
    }

    override fun onResume() {
        super.onResume()
        viewModel.attachUnitListener()
        (activity as BaseActivity).showSideBar(true)
        showBottomNavBar(false)
        showAppBar(true)
        setMenuBar(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An unset or empty enabled flag is first written as "true", so on a fresh install the
        // next check passes. initializeIntercom then runs only while the activation key is still
        // unset or empty.
        val isComelitEnabled = sessionStore.getString("SessionStore.IS_COMELIT_ENABLED")
        if (isComelitEnabled.isNullOrEmpty()) {
            sessionStore.putString("SessionStore.IS_COMELIT_ENABLED", "true")
        }
        if (sessionStore.getString("SessionStore.IS_COMELIT_ENABLED") == "true") {
            val isComelitActive = sessionStore.getString("SessionStore.COMELIT_ACTIVATE")
            if (isComelitActive.isNullOrEmpty()) {
                (activity as MainActivity).initializeIntercom()
            }
        }
    }

    override fun initObservers() {
        // Any value other than "true" starts a session refresh. The outcome arrives through the
        // session, association or permission LiveData wired further down.
        if (sessionStore.getString("SessionStore.IS_DRAREZA_RENEWED") != "true") {
            viewBinding.loadingBar.visibility = View.VISIBLE
            showProgressBar(true)
            smartControlsManager.refreshSession(requireActivity() as AppCompatActivity)
        }
        val context = requireContext()
        deviceGroupAdapter = SmartDeviceGroupAdapter(context, object :
            DeviceEventListener {
            override fun onCheckedChanged(
                button: CompoundButton,
                device: SmartDevice,
                isChecked: Boolean
            ) {
                // Posting false keeps observeDataLoaded from reloading groups, and it lets a later
                // group-load failure show its error message.
                viewModel.dataLoaded.postValue(false)
                // For example, a LOCK device that is checked logs "locked", while any other type
                // that is checked logs "on".
                val state: String = if (device.deviceType == "LOCK") {
                    if (isChecked) "locked" else "unlocked"
                } else {
                    if (isChecked) "on" else "off"
                }

                AnalyticsHolder.logSelectItemEvent(device.deviceType, getString(R.string.nav_controls), state)

                // The command goes to the view model only after renewal. Otherwise an error dialog
                // opens and the switch is flipped back so it matches the unchanged device.
                if (sessionStore.getString("SessionStore.IS_DRAREZA_RENEWED") == "true") {
                    viewModel.setDeviceStatus(device, isChecked)
                } else {
                    val dialog = DialogFactory.instance.createDialog(
                        getString(R.string.alert),
                        getString(R.string.error_api),
                        null, getString(R.string.ok), null
                    ) {

                    }
                    dialog.show(requireActivity().supportFragmentManager, "")
                    // Revert the switch since the command was not sent
                    button?.isChecked = button?.isChecked == false
                }
            }

            override fun onGroupItemClick(
                button: View,
                deviceGroup: SmartDeviceGroup,
                position: Int
            ) {
                // Worked trace: "[1, 2, 3]" becomes "1, 2, 3" after the brackets are cut, then "1
                // 2 3", and Scanner yields 1, 2 and 3. A stored "[]" yields no ids. Scanning stops
                // at the first token that is not a long.
                val idHolder: MutableList<Long> = arrayListOf()
                val expandedDevices =
                    sessionStore.getString("SessionStore.EXPANDED_DEVICES")
                // Saved ids are stored as a list string such as "[1, 2, 3]"
                if (!expandedDevices.isNullOrEmpty()) {
                    val cleaned =
                        expandedDevices.substring(1, expandedDevices.length - 1)
                    val withoutCommas = cleaned.replace(",", "")
                    val scan =
                        Scanner(withoutCommas)
                    while (scan.hasNextLong()) {
                        idHolder.add(scan.nextLong())
                    }
                }


                // Toggles the expanded flag in the list and redraws only that row. The position
                // must be valid for deviceGroupList.
                deviceGroupList[position].expanded = !deviceGroupList[position].expanded
                deviceGroupAdapter.apply { notifyItemChanged(position) }

                if (deviceGroupList[position].expanded) {
                    // The id list is rebuilt from storage on every click, so expanding adds this
                    // group's id and collapsing removes one occurrence of it.
                    idHolder.add(deviceGroup.id)
                } else {
                    idHolder.remove(deviceGroup.id)
                }

                // List.toString writes the same "[a, b]" format the parser above reads back. For
                // example, [5, 9] is stored as "[5, 9]" and an empty list as "[]".
                val expandedList = idHolder.toString()
                sessionStore.putString(
                    "SessionStore.EXPANDED_DEVICES",
                    expandedList
                )
            }

            override fun onRoomSelected(
                view: View,
                objects: Any,
                position: Int
            ) {
                // This only logs. The objects argument has to be a SmartDeviceGroup, or the cast
                // throws.
                logger.debug("Selected Room >> " + (objects as SmartDeviceGroup).name)
                logger.debug("Room Position >> $position")

            }

            override fun onItemClick(button: View, device: SmartDevice, position: Int) {
                val deviceId = device.id
                // The details destination gets the device id under this bundle key.
                val bundle = bundleOf("BUNDLE_ARGS_SMART_DEVICE_ID" to deviceId)

                findNavController()
                    .navigate(R.id.dest_smart_device_details, bundle)

            }

        })
        // The adapter gets the same list instance, so later in-place changes only need a notify
        // call.
        deviceGroupAdapter.setItems(deviceGroupList)
        viewBinding.itemList.adapter = deviceGroupAdapter
        // The eight observers differ here only by their index, 0 to 7, which pairs each source
        // with its own HomeControlsObserver.
        viewModel.dataLoadedLive.observe(viewLifecycleOwner, HomeControlsObserver(this, 0))
        viewModel.groupsResultLive.observe(viewLifecycleOwner, HomeControlsObserver(this, 1))
        viewModel.deviceCommandLive.observe(viewLifecycleOwner, HomeControlsObserver(this, 2))
        viewModel.trustedDevicesResultLive.observe(viewLifecycleOwner, HomeControlsObserver(this, 3))
        viewModel.deviceRegistrationLive.observe(viewLifecycleOwner, HomeControlsObserver(this, 4))
        smartControlsManager.sessionState.observe(viewLifecycleOwner, HomeControlsObserver(this, 5))
        smartControlsManager.associationState.observe(viewLifecycleOwner, HomeControlsObserver(this, 6))
        smartControlsManager.permissionRequired.observe(viewLifecycleOwner, HomeControlsObserver(this, 7))
        // The progress bar stays up until a groups result reaches observeDeviceGroups, which hides
        // it on both success and failure.
        showProgressBar(true)
        viewModel.loadGroups()

    }

    override fun initListeners() {
        // The refresh listener is also built with index 0, the same index used for the
        // dataLoadedLive observer.
        viewBinding.refreshLayout.setOnRefreshListener(HomeControlsObserver(this, 0))
    }

    /**
     * Expects result.data to be a PagedEntities whose entity is a SmartDevice. Empty or null data
     * becomes "{}" so that Gson builds an empty Device instead of returning null.
     */
    private fun observeDeviceUpdate(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.refreshLayout.isRefreshing = false
        when (result.status) {
            Status.SUCCESS -> {
                val data: PagedEntities<*> = result.data as PagedEntities<*>
                val responseDevice = data.entity as SmartDevice
                if (responseDevice.data.isNullOrEmpty()) {
                    responseDevice.data = "{}"
                }
                responseDevice.dataObj = Gson().fromJson(
                    responseDevice.data, Device::class.java
                )

                // Every group is scanned, and the status of each device with a matching id is
                // copied into the displayed device object.
                deviceGroupList.map { group ->
                    group.smartDevices.map { device ->
                        if (responseDevice.id == device.id) {
                            device.dataObj.status = responseDevice.dataObj.status
                            deviceGroupAdapter.apply { notifyDataSetChanged() }
                            viewBinding.refreshLayout.isRefreshing = false
                        }
                    }
                }


            }
            else -> {
                // A failed result must carry a message, because the !! throws on null.
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * A non-empty trusted-device list completes renewal. An empty or null list starts registration
     * of this device instead.
     */
    private fun observeTrustedDevices(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.refreshLayout.isRefreshing = false
        when (result.status) {
            Status.SUCCESS -> {
                val entities = (result.data as PagedEntities<*>).entities
                if (!entities.isNullOrEmpty()) {
                    sessionStore.putString("SessionStore.IS_DRAREZA_RENEWED", "true")
                    showProgressBar(false)
                    viewBinding.loadingBar.visibility = View.GONE
                } else {
                    // No trusted device yet, so register this one
                    viewModel.registerDevice()
                }
            }
            else -> {
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * Success leaves the screen in the same end state as a non-empty trusted list: the renewed
     * flag is set and the loading bar is hidden.
     */
    private fun observeDeviceRegistration(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.refreshLayout.isRefreshing = false
        when (result.status) {
            Status.SUCCESS -> {
                sessionStore.putString("SessionStore.IS_DRAREZA_RENEWED", "true")
                showProgressBar(false)
                viewBinding.loadingBar.visibility = View.GONE
            }
            else -> {
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * Uses the same renewal guard as initObservers. Groups are reloaded every time, even while a
     * session refresh is still running.
     */
    private fun onRefreshRequested() {
        if (sessionStore.getString("SessionStore.IS_DRAREZA_RENEWED") != "true") {
            viewBinding.loadingBar.visibility = View.VISIBLE
            showProgressBar(true)
            smartControlsManager.refreshSession(requireActivity() as AppCompatActivity)
        }
        viewModel.loadGroups()
    }

    /**
     * The list is cleared first, so a failed load leaves no groups shown. Rooms filter: a null
     * saved list shows every group, while a saved list such as "[4, 7]" keeps only groups 4 and 7,
     * in the order the server sent them.
     */
    private fun observeDeviceGroups(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.refreshLayout.isRefreshing = false
        deviceGroupList.clear()
        when (result.status) {
            Status.SUCCESS -> {
                val groupVisibilityList: MutableList<Long> = arrayListOf()
                val savedList = sessionStore.getString("SessionStore.ROOMS_VISIBILITY_LIST")

                if (savedList == null) {
                    // With no saved list, the result's own list becomes the displayed list. The
                    // else branch below then adds nothing, because the visibility list is empty.
                    deviceGroupList =
                        (result.data as PagedEntities<*>).entities as ArrayList<SmartDeviceGroup>
                } else if (savedList.isNotEmpty()) {
                    // Parses the saved list the same way as the expanded ids, so "[]" gives no
                    // ids.
                    val cleaned = savedList.substring(1, savedList.length - 1)
                    val withoutCommas = cleaned.replace(",", "")
                    val scan = Scanner(withoutCommas)
                    while (scan.hasNextLong()) {
                        groupVisibilityList.add(scan.nextLong())
                    }
                }

                // Without a saved list every room is shown, so the empty text is for a saved empty list.
                if (savedList != null && groupVisibilityList.isEmpty()) {
                    logger.debug { "Visibility >>> Saved List is empty" }
                    viewBinding.emptyText.visibility = View.VISIBLE
                } else {
                    viewBinding.emptyText.visibility = View.GONE
                    logger.debug { "Visibility >>> Room List: $groupVisibilityList" }
                    ((result.data as PagedEntities<*>).entities as ArrayList<SmartDeviceGroup>)
                        .forEach { item ->
                            for (id in groupVisibilityList) {
                                if (id == item.id) {
                                    logger.error { "Group is visible" }
                                    deviceGroupList.add(item)
                                    break
                                }
                            }
                        }
                }

                // Stored expanded ids are applied to the freshly loaded groups. Groups are only
                // set to expanded here, never collapsed.
                val idHolder: MutableList<Long> = arrayListOf()
                val expandedDevices =
                    sessionStore.getString("SessionStore.EXPANDED_DEVICES")
                if (!expandedDevices.isNullOrEmpty()) {
                    val cleaned =
                        expandedDevices.substring(1, expandedDevices.length - 1)
                    val withoutCommas = cleaned.replace(",", "")
                    val scan =
                        Scanner(withoutCommas)
                    while (scan.hasNextLong()) {
                        idHolder.add(scan.nextLong())
                    }
                }

                deviceGroupList.map { group ->
                    for (id in idHolder) {
                        if (id == group.id) {
                            logger.error { "Has Expanded Group" }
                            group.expanded = true
                            break
                        }
                    }
                    // Every device gets its dataObj parsed, with the same "{}" fallback that
                    // observeDeviceUpdate uses.
                    group.smartDevices.map {
                        logger.debug { it.data }
                        if (it.data.isNullOrEmpty()) {
                            logger.debug { " IS NULL OR EMPTY " }
                            it.data = "{}"
                        }
                        it.dataObj = Gson().fromJson(it.data, Device::class.java)
                    }
                }

                // setItems is needed because deviceGroupList may now be a different instance from
                // the one the adapter holds.
                deviceGroupAdapter.setItems(deviceGroupList)
                deviceGroupAdapter.apply { notifyDataSetChanged() }
                viewModel.dataLoaded.postValue(false)
            }
            else -> {
                // Redraws with the cleared list. The error is shown only when dataLoadedLive is
                // not true, and then dataLoaded is reset to false.
                deviceGroupAdapter.apply { notifyDataSetChanged() }
                if (viewModel.dataLoadedLive.value != true) {
                    showErrorMessage(result.code, message = result.message!!)
                }
                viewModel.dataLoaded.postValue(false)
            }
        }

    }

    private fun observeSessionState(isReady: Boolean?) {
        // Only an explicit false acts; true and null are ignored. That false hides the loading bar
        // and starts the trusted-device lookup handled by observeTrustedDevices.
        if (isReady == false) {
            viewBinding.loadingBar.isVisible = false
            viewModel.loadTrustedDevices()
        }
    }

    private fun observePermissionRequired(isRequired: Boolean?) {
        // Only true launches the request. The grant callback registered in onCreate then restarts
        // the session refresh.
        if (isRequired == true) {
            PermissionUtils.launchPermissions(
                requestPermissionResult,
                Permission.PhoneStateLocationStoragePermission
            )
        }
    }

    private fun observeAssociationState(state: Boolean?) {
        // Null is ignored. Otherwise "true" or "false" is saved as the association value and
        // renewal is marked done in both cases. True hides the loading bar, and false calls
        // initialize on the manager.
        state?.let {
            sessionStore.putSecureString("SessionStore.IS_DRAREZA_ASSOCIATED", state.toString())
            sessionStore.putString("SessionStore.IS_DRAREZA_RENEWED", "true")
            if (it) {
                showProgressBar(false)
                viewBinding.loadingBar.visibility = View.GONE

            } else {

                smartControlsManager.initialize(requireActivity() as AppCompatActivity)
            }
        }
    }

    private fun observeDataLoaded(isLoaded: Boolean) {
        // True reloads groups, while false does nothing. This lets the other handlers post false
        // without starting a load.
        if (isLoaded) {
            viewModel.loadGroups()
        }
    }

    override fun viewBindingRoot(parent: ViewGroup?): View {
        // viewBinding is lateinit, so every handler that touches it requires this method to have
        // run first, or it throws.
        viewBinding = ListBinding.inflate(layoutInflater, parent, false)
        return viewBinding.root

    }

    /**
     * Static entry points that forward to the private handlers, taking the fragment as a
     * parameter. Several names differ from their targets: observeRefreshTrigger goes to
     * observeDataLoaded, observeDrarezaEntities to observeTrustedDevices, observeDrarezaRenewed to
     * observeDeviceRegistration, observeDrarezaNotReady to observeSessionState,
     * observeDrarezaAssociated to observeAssociationState and observePermissionRequest to
     * observePermissionRequired.
     */
    companion object {
        @JvmStatic
        fun onRefreshRequested(fragment: HomeControlsFragment) = fragment.onRefreshRequested()

        @JvmStatic
        fun observeRefreshTrigger(fragment: HomeControlsFragment, isLoaded: Boolean) = fragment.observeDataLoaded(isLoaded)

        @JvmStatic
        fun observeDeviceGroups(fragment: HomeControlsFragment, result: Resource<*>) = fragment.observeDeviceGroups(result)

        @JvmStatic
        fun observeDeviceUpdate(fragment: HomeControlsFragment, result: Resource<*>) = fragment.observeDeviceUpdate(result)

        @JvmStatic
        fun observeDrarezaEntities(fragment: HomeControlsFragment, result: Resource<*>) =
            fragment.observeTrustedDevices(result)

        @JvmStatic
        fun observeDrarezaRenewed(fragment: HomeControlsFragment, result: Resource<*>) =
            fragment.observeDeviceRegistration(result)

        @JvmStatic
        fun observeDrarezaNotReady(fragment: HomeControlsFragment, isReady: Boolean?) = fragment.observeSessionState(isReady)

        @JvmStatic
        fun observeDrarezaAssociated(fragment: HomeControlsFragment, state: Boolean?) = fragment.observeAssociationState(state)

        @JvmStatic
        fun observePermissionRequest(fragment: HomeControlsFragment, isRequired: Boolean?) =
            fragment.observePermissionRequired(isRequired)
    }
}
