/*
 * Runs a smart-home controls screen with two lists: a row of categories that open the scan,
 * routines, scenes and rooms screens, and device groups whose expanded state is kept in
 * SessionStore. Lifecycle hooks attach the swipe listener and the LiveData observers, each wrapped
 * in a ControlsFragmentCallback with a numeric index. The companion functions take the fragment
 * plus an observed value and update views or stored state. A plain-string renewal flag gates the
 * work: until it reads "true", refreshSession is called and device toggles are refused. Several
 * session results write "true" to that flag.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Scanner
import javax.inject.Inject
import app.model.NavItem
import app.resources2.DrawableIds
import app.resources2.ResourceIds
import app.resources2.R.layout as LayoutRes
import app.resources2.R.string as ResourceString
import app.ui.wiring.ControlsFragmentCallback
import app.scene.ui.SmartDeviceGroupAdapter
import automation.SmartDeviceGroup
import automation.SmartDevice
import automation.Device
import config.DrarezaManager
import session.SessionStore
import session.PermissionUtils
import session.Permission
import session.ResponseCode as Status
import session.Resource
import session.PagedEntities
import com.jalletia.drareza.model.TrustedDevice
import session.AnalyticsHolder
import session.DialogFactory
import androidx.appcompat.app.AppCompatActivity
import listeners.CategoryClickListener
import categories.CategoryAdapter
import callbacks.DeviceEventListener
import ui.RefreshListBinding

@AndroidEntryPoint
class ControlsFragment : Hilt_ControlsFragment() {
    /**
     * Assigned only in viewBindingRoot. The permission lambda, the listeners and every companion
     * function read it, so any read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: RefreshListBinding
    private lateinit var categoryAdapter: CategoryAdapter
    /**
     * Rebuilt from scratch in initObservers, which clears it first so that a repeated call does
     * not duplicate the categories.
     */
    var categoryList: ArrayList<NavItem> = arrayListOf()
    private lateinit var deviceGroupAdapter: SmartDeviceGroupAdapter
    /**
     * Replaced by each successful group load and handed to deviceGroupAdapter. onGroupItemClick
     * indexes it with the adapter position, so it must stay the list the adapter shows.
     */
    private var deviceGroupList: ArrayList<SmartDeviceGroup> = arrayListOf()
    private val viewModel: ControlsViewModel by viewModels()

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var smartControlsManager: DrarezaManager

    /**
     * Registered in onCreate because the Activity Result API needs launchers registered before the
     * fragment is started. onPermissionRequired launches it.
     */
    private lateinit var requestPermissionResult: ActivityResultLauncher<Array<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda shows the progress bar and retries refreshSession. It reads viewBinding, so
        // it depends on the view existing when PermissionUtils invokes it.
        requestPermissionResult = PermissionUtils.registerPermissionLauncher(
            this,
            Permission.PhoneStateLocationStoragePermission,
            {
                viewBinding.progress.visibility = View.VISIBLE
                smartControlsManager.refreshSession(requireActivity() as AppCompatActivity)
            },
            "We need these permission to proceed."
        )
    }

    override fun initListeners() {
        // Index 0 is shared with the dataLoadedLive observer below.
        viewBinding.refresh.setOnRefreshListener(ControlsFragmentCallback(this, 0))
    }

    override fun initObservers() {
        // Only the exact string "true" counts as renewed. A null or any other stored value
        // triggers a session refresh here.
        val isDrarezaRenewed = sessionStore.getPlainString("SessionStore.IS_DRAREZA_RENEWED")
        if (isDrarezaRenewed != "true") {
            viewBinding.progress.visibility = View.VISIBLE
            showProgressBar(true)
            smartControlsManager.refreshSession(requireActivity() as AppCompatActivity)
        }
        categoryList.clear()
        // The scan item is optional, so every later category's position moves by one depending on
        // config. For that reason the click handler below matches categories by title, not by
        // position.
        if (viewModel.config.scanDevicesEnabled)
            categoryList.add(
                NavItem(
                    getString(ResourceString.controls_scan_devices),
                    DrawableIds.devices_4x
                )
            )

        categoryList.add(
            NavItem(
                getString(ResourceString.controls_routines),
                DrawableIds.routines_4x
            )
        )

        categoryList.add(
            NavItem(
                getString(ResourceString.controls_scenes),
                DrawableIds.scenes_4x
            )
        )

        categoryList.add(
            NavItem(
                getString(ResourceString.controls_rooms),
                DrawableIds.rooms_4x
            )
        )


        // Each click compares the item's title with the same localized strings used to build
        // categoryList. A title outside the four known ones falls through to a snackbar.
        categoryAdapter = CategoryAdapter(object : CategoryClickListener {
            override fun onItemClick(v: View, item: Any, position: Int) {
                if ((item as NavItem).title == getString(ResourceString.controls_scan_devices)) {
                    findNavController().navigate(
                        ResourceIds.action_scan_devices, null
                    )
                } else if (item.title == getString(ResourceString.controls_routines)) {
                    findNavController().navigate(
                        ResourceIds.action_routines, null
                    )
                } else if (item.title == getString(ResourceString.controls_scenes)) {
                    findNavController().navigate(
                        ResourceIds.action_scenes, null
                    )
                } else if (item.title == getString(ResourceString.controls_rooms)) {
                    findNavController().navigate(
                        ResourceIds.action_rooms, null
                    )
                } else {
                    showSnackBar(
                        message = "Category Not Implemented Yet"
                    )
                }
            }
        })
        categoryAdapter.setItems(categoryList)
        viewBinding.list.adapter = categoryAdapter

        deviceGroupAdapter =
            SmartDeviceGroupAdapter(requireContext(), object : DeviceEventListener {
                override fun onItemClick(v: View, item: SmartDevice, position: Int) {
                    findNavController().navigate(
                        ResourceIds.nav_smart_device_details,
                        bundleOf("BUNDLE_ARGS_SMART_DEVICE_ID" to item.id)
                    )
                }

                override fun onCheckedChanged(
                    v: CompoundButton, item: SmartDevice, isChecked: Boolean
                ) {
                    // A device of type "LOCK" switched on logs "locked" and switched off logs
                    // "unlocked". Any other type, for example one switched off, logs "off".
                    val status =
                        if (item.deviceType == "LOCK") if (isChecked) "locked" else "unlocked" else if (isChecked) "on" else "off"
                    AnalyticsHolder.logSelectItemEvent(
                        item.deviceType,
                        getString(ResourceString.nav_controls),
                        status
                    )

                    // Re-read on every toggle, so a renewal that finishes after the screen loads
                    // is picked up without rebuilding the adapter.
                    val isDrarezaRenewed =
                        sessionStore.getPlainString("SessionStore.IS_DRAREZA_RENEWED")
                    if (isDrarezaRenewed == "true") {
                        viewModel.setDeviceStatus(item, isChecked)
                    } else {
                        DialogFactory.createDialog(
                            title = getString(ResourceString.alert),
                            message = getString(ResourceString.error_api),
                            positiveTitle = getString(ResourceString.ok),
                            negCallBack = {}
                        ).show(requireActivity().supportFragmentManager, "")
                        // The command was not sent, so the switch is flipped back to match the
                        // device's last known state.
                        v.isChecked = !v.isChecked
                    }
                }

                // Logs only; it changes no state.
                override fun onRoomSelected(v: View, item: Any, position: Int) {
                    logger.debug("Selected Room >> ${(item as SmartDeviceGroup).name}")
                    logger.debug("Room Position >> $position")
                }

                override fun onGroupItemClick(v: View, item: SmartDeviceGroup, position: Int) {
                    // Expanded group ids are stored as a list's toString(), e.g. "[1, 2]"
                    val listIds = arrayListOf<Long>()
                    // Worked example: "[1, 2]" is trimmed to "1, 2", then loses its commas to
                    // become "1 2", and the Scanner yields 1 and 2. A stored "[]" trims to "" and
                    // yields no ids. An empty string skips parsing entirely.
                    sessionStore.getPlainString("SessionStore.EXPANDED_DEVICES")?.let { json ->
                        if (json.isNotEmpty()) {
                            val cleaned = json.substring(1, json.length - 1)
                            val noSpace = cleaned.replace(",", "")
                            val stringScanner = Scanner(noSpace)
                            while (stringScanner.hasNextLong()) {
                                listIds.add(stringScanner.nextLong())
                            }
                        }
                    }
                    // The flag is flipped on the model object, then only that row is redrawn.
                    deviceGroupList[position].expanded =
                        !deviceGroupList[position].expanded
                    deviceGroupAdapter.notifyItemChanged(position)

                    // An id is added when its group opens and removed by value (first match) when
                    // it closes. The ids saved for other groups are left as parsed.
                    if (deviceGroupList[position].expanded) {
                        listIds.add(item.id)
                    } else {
                        listIds.remove(item.id)
                    }
                    // ArrayList.toString writes the same bracketed, comma-separated form parsed
                    // above. For example, [3, 7] is stored as "[3, 7]", and an empty list is
                    // stored as "[]".
                    val sList = listIds.toString()
                    sessionStore.putPlainString("SessionStore.EXPANDED_DEVICES", sList)
                }

            })
        deviceGroupAdapter.setItems(deviceGroupList)

        viewBinding.secondaryList.adapter = deviceGroupAdapter

        // Every observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed and are re-attached each time initObservers runs for a new view.
        viewModel.dataLoadedLive.observe(viewLifecycleOwner, ControlsFragmentCallback(this, 0))
        viewModel.groupsResultLive.observe(viewLifecycleOwner, ControlsFragmentCallback(this, 1))
        viewModel.deviceCommandLive.observe(viewLifecycleOwner, ControlsFragmentCallback(this, 2))
        // The trusted-device lookup, then the registration of this device when none is found.
        viewModel.trustedDevicesResultLive.observe(viewLifecycleOwner, ControlsFragmentCallback(this, 3))
        viewModel.deviceRegistrationLive.observe(viewLifecycleOwner, ControlsFragmentCallback(this, 4))
        // A false session state starts the trusted-device lookup.
        smartControlsManager.sessionState.observe(viewLifecycleOwner, ControlsFragmentCallback(this, 5))
        // Observes the manager's association state, wrapped with index 6.
        smartControlsManager.associationState.observe(viewLifecycleOwner, ControlsFragmentCallback(this, 6))
        // Observes the manager's permission-request state, wrapped with index 7.
        smartControlsManager.permissionRequestState.observe(viewLifecycleOwner, ControlsFragmentCallback(this, 7))

        // The spinner stays up until a group or session result hides it.
        showProgressBar(true)
        viewModel.loadGroups()
    }

    override fun onResume() {
        super.onResume()
        // Paired with removeUnitListener in onPause, so the unit listener is active only while the
        // screen is resumed.
        viewModel.attachUnitListener()
        showBottomNavBar(true)
        setMenuBar(0, showMenu = true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.removeUnitListener()
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        // Binds views by hand. Each required view is looked up by id, and a missing one throws a
        // NullPointerException that carries the resource name.
        val binding = layoutInflater.inflate(
            LayoutRes.fragment_controls, container, false
        )
        val id = ResourceIds.progressBar
        val progress = binding.findViewById<ProgressBar>(id)
            ?: throw NullPointerException("Missing required view with ID: ${binding.resources.getResourceName(id)}")
        val id_list = ResourceIds.rv_controls_category
        val list = binding.findViewById<RecyclerView>(id_list)
            ?: throw NullPointerException("Missing required view with ID: ${binding.resources.getResourceName(id_list)}")

        val id_rooms = ResourceIds.rv_rooms
        val secondaryList = binding.findViewById<RecyclerView>(id_rooms)
            ?: throw NullPointerException("Missing required view with ID: ${binding.resources.getResourceName(id_rooms)}")

        val id_swipe = ResourceIds.swipe_refresh
        val refresh = binding.findViewById<SwipeRefreshLayout>(id_swipe)
            ?: throw NullPointerException("Missing required view with ID: ${binding.resources.getResourceName(id_swipe)}")
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        viewBinding = RefreshListBinding(binding as LinearLayout, progress, list, secondaryList, refresh)
        return viewBinding.root
    }

    companion object {
        /** Pull to refresh: the session is renewed only when the flag is not "true"; groups reload on every swipe. */
        @JvmStatic
        fun onRefresh(fragment: ControlsFragment) = with(fragment) {
            val isDrarezaRenewed = sessionStore.getPlainString("SessionStore.IS_DRAREZA_RENEWED")
            if (isDrarezaRenewed != "true") {
                viewBinding.progress.visibility = View.VISIBLE
                showProgressBar(true)
                smartControlsManager.refreshSession(requireActivity() as AppCompatActivity)
            }
            // Runs whether or not a refresh was started, so a swipe always reloads the groups.
            viewModel.loadGroups()
        }

        @JvmStatic
        fun onDeviceGroupsCleared(fragment: ControlsFragment, it: Boolean) = with(fragment) {
            // Only true clears the adapter and reloads. False leaves the list unchanged.
            if (it) {
                deviceGroupAdapter.clear()
                viewModel.loadGroups()
            }
        }

        @JvmStatic
        fun onDeviceGroupsResult(fragment: ControlsFragment, it: Resource<PagedEntities<SmartDeviceGroup>>) = with(fragment) {
            // The spinner and the swipe indicator are cleared before the status is checked, so
            // they stop on errors too.
            showProgressBar(false)
            viewBinding.refresh.isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    // The cast assumes the entities arrive as an ArrayList.
                    deviceGroupList =
                        (it.data as PagedEntities<SmartDeviceGroup?>?)!!.entities as ArrayList<SmartDeviceGroup>

                    // Uses the same bracketed-id parsing as onGroupItemClick.
                    val listIds = arrayListOf<Long>()
                    sessionStore.getPlainString("SessionStore.EXPANDED_DEVICES")?.let { json ->
                        if (json.isNotEmpty()) {
                            // Same parsing as in onGroupItemClick. Groups whose id was saved
                            // as expanded reopen expanded after every reload.
                            val cleaned = json.substring(1, json.length - 1)
                            val noSpace = cleaned.replace(",", "")
                            val stringScanner = Scanner(noSpace)
                            while (stringScanner.hasNextLong()) {
                                listIds.add(stringScanner.nextLong())
                            }
                        }
                    }
                    // Each group whose id appears in the saved ids is marked expanded before the
                    // adapter sees it, so expansion survives reloads.
                    for (group in deviceGroupList) {
                        if (listIds.any { it == group.id }) {
                            logger.error { "Has Expanded Group" }
                            group.expanded = true
                        }
                        for (device in group.smartDevices) {
                            logger.debug { device.data }
                            // A null or empty payload is replaced with "{}" so Gson builds a
                            // Device with default fields. Gson returns null for a null string.
                            if (device.data.isNullOrEmpty()) {
                                logger.debug { " IS NULL OR EMPTY " }
                                device.data = "{}"
                            }
                            device.dataObj = Gson().fromJson(device.data, Device::class.java)
                        }
                    }

                    // The adapter receives the new list object, which keeps it in step with
                    // deviceGroupList for position lookups.
                    deviceGroupAdapter.setItems(deviceGroupList)
                }

                else -> showErrorMessage(
                    errorCode = it.code,
                    errorMessage = it.message!!
                )
            }
        }

        @JvmStatic
        fun onSmartDeviceResult(fragment: ControlsFragment, it: Resource<PagedEntities<SmartDevice>>) = with(fragment) {
            showProgressBar(false)
            viewBinding.refresh.isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    // Handles a single device returned by a command. Its data is normalized and
                    // parsed the same way as during a group load.
                    val entity = (it.data as PagedEntities<SmartDevice?>?)!!.entity
                    if (entity!!.data.isNullOrEmpty()) entity.data = "{}"
                    entity.dataObj =
                        Gson().fromJson(entity.data, Device::class.java)

                    // Every device with a matching id across all groups takes only the new status.
                    // Its other parsed fields keep their earlier values.
                    deviceGroupList.forEach { group ->
                        group.smartDevices.forEach { device ->
                            if (entity.id == device.id) {
                                device.dataObj.status = entity.dataObj.status
                                deviceGroupAdapter.notifyDataSetChanged()
                                viewBinding.refresh.isRefreshing = false
                            }
                        }
                    }
                }

                else -> showErrorMessage(
                    errorCode = it.code,
                    errorMessage = it.message!!
                )
            }
        }

        @JvmStatic
        fun onRenewResult(fragment: ControlsFragment, it: Resource<PagedEntities<TrustedDevice>>) = with(fragment) {
            showProgressBar(false)
            viewBinding.refresh.isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    // A null or empty trusted-device list means this device is not yet trusted, so
                    // registration starts. Otherwise the session counts as renewed.
                    val items = it.data!!.entities
                    if (items.isNullOrEmpty()) {
                        viewModel.registerDevice()
                    } else {
                        // Writing "true" lets later toggles send commands and stops further
                        // refreshSession calls on load and swipe.
                        sessionStore.putPlainString("SessionStore.IS_DRAREZA_RENEWED", "true")
                        showProgressBar(false)
                        viewBinding.progress.visibility = View.GONE
                    }
                }
                else -> showErrorMessage(
                    errorCode = it.code,
                    errorMessage = it.message!!
                )
            }
        }

        @JvmStatic
        fun onDrarezaRenewResult(fragment: ControlsFragment, it: Resource<PagedEntities<TrustedDevice>>) = with(fragment) {
            showProgressBar(false)
            viewBinding.refresh.isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    // Any successful result marks the session renewed. The returned entities are
                    // not inspected.
                    sessionStore.putPlainString("SessionStore.IS_DRAREZA_RENEWED", "true")
                    showProgressBar(false)
                    viewBinding.progress.visibility = View.GONE
                }
                else -> showErrorMessage(
                    errorCode = it.code,
                    errorMessage = it.message!!
                )
            }
        }

        @JvmStatic
        fun onDrarezaNotRenewed(fragment: ControlsFragment, data: Boolean?) = with(fragment) {
            // Only an explicit false starts the trusted-device lookup. Null and true are ignored.
            if (data == false) {
                viewBinding.progress.visibility = View.GONE
                viewModel.loadTrustedDevices()
            }
        }

        @JvmStatic
        fun onDrarezaAssociated(fragment: ControlsFragment, isAssociated: Boolean?) = with(fragment) {
            // A null value is ignored. Otherwise the association result is stored with
            // putSecureString, and the renewal flag is set to "true" whether association succeeded
            // or not.
            isAssociated?.let {
                sessionStore.putSecureString(
                    "SessionStore.IS_DRAREZA_ASSOCIATED",
                    isAssociated.toString()
                )
                sessionStore.putPlainString(
                    "SessionStore.IS_DRAREZA_RENEWED",
                    "true"
                )

                if (it) {
                    showProgressBar(false)
                    viewBinding.progress.visibility = View.GONE
                } else smartControlsManager.initialize(requireActivity() as AppCompatActivity)
            }
        }

        @JvmStatic
        fun onPermissionRequired(fragment: ControlsFragment, isRequired: Boolean?) = with(fragment) {
            // Only an explicit true launches the request. Null and false do nothing.
            if (isRequired == true) {
                PermissionUtils.launchPermissions(
                    requestPermissionResult,
                    Permission.PhoneStateLocationStoragePermission
                )
            }
        }
    }
}
