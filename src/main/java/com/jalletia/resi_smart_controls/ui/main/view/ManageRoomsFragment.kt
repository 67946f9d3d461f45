/*
 * Lets the user create, rename, fill, reorder and delete one room (a group of smart devices) and
 * shows that room's device list. The fragment copies the room and the default room name from its
 * arguments into the view model. Each LiveData result then goes to a static handler in the
 * companion object, which works on the fragment through with(fragment). The top-right button
 * starts a chain of calls. A new room is created and returned as the selected group, while an
 * edited room saves its name, then its devices, then the sort order, and only the last success
 * navigates up. Form state held in the view model decides whether that button is enabled and
 * whether leaving asks for confirmation.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.scene.ui.ManageDevicesAdapter
import automation.SmartDevice
import automation.SmartDeviceGroup
import automation.Device as SmartDeviceData
import listeners.DeviceSelectionListener
import app.ui.callback.MenuAction
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentManageRoomsBinding
import devicedialog.RoomDeviceDialog
import callbacks.DeviceItemListener
import resources.R
import session.DialogFactory
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.FormUtils.watchText
import java.util.Locale

@Suppress("NAME_SHADOWING")
@AndroidEntryPoint
class ManageRoomsFragment : Hilt_ManageRoomsFragment() {

    /**
     * Holds all shared state for this screen (selected group, default room name, form state,
     * request results); the companion handlers read and change it through the fragment.
     */
    val viewModel: ManageRoomsViewModel by viewModels()

    /**
     * Assigned in viewBindingRoot; every listener, observer and handler reads views through it.
     */
    lateinit var viewBinding: FragmentManageRoomsBinding
    private lateinit var deviceGroupAdapter: ManageDevicesAdapter
    /**
     * Created lazily and only once, then attached to the device list again each time the selected
     * group changes; startDragging hands view holders to it.
     */
    private val itemTouchHelper by lazy { ItemTouchHelper(ManageRoomsDragCallback(this)) }
    /**
     * Replaced by each successful device load; the device selection dialog's callback reads the
     * checked flags from this list to rebuild the room.
     */
    private var allDevicesList: ArrayList<SmartDevice> = arrayListOf()

    /**
     * Right menu button with three paths: no group yet means create, the default group saves only
     * its order, and any other group saves a rename or its devices.
     */
    private val rightBtnCallback = object : MenuAction {
        override fun onAction() {
            val selectedGroup = viewModel.selectedGroup.value

            if (selectedGroup == null) {
                if (isValidated())
                    viewModel.createDeviceGroup(viewBinding.etRoomName.text.toString())

                // Hidden even when validation fails; the delete button only returns when a group
                // arrives through onDeviceGroupChanged.
                viewBinding.btnDeleteRoom.visibility = View.GONE

                return
            }

            // The default room has no editable name, so only the device order is sent;
            // onRefreshResult leaves the screen on success.
            if (viewModel.selectedGroup.value?.isDefaultGroup == true) {
                viewModel.updateSortOrder()
            } else {
                // A changed name is saved first and the method returns here. The save observer
                // then sends the device update if the form is modified, so devices are not sent
                // twice. A modified room left with zero devices is refused before the name is saved.
                if (viewModel.selectedGroup.value?.name != viewBinding.etRoomName.text.toString()) {
                    if (viewModel.formStateLive.value?.isDataModified == true && viewModel.selectedGroup.value?.smartDevices.isNullOrEmpty())
                        showSnackBar(getString(R.string.controls_room_at_least_one_device))
                    else if (isValidated())
                        viewModel.saveDeviceGroup(viewBinding.etRoomName.text.toString())

                    return
                }

                // The name is unchanged here, so only devices are sent; when nothing was modified
                // the button does nothing.
                if (viewModel.formStateLive.value?.isDataModified == true) {
                    if (!viewModel.selectedGroup.value?.smartDevices.isNullOrEmpty()) {
                        viewModel.updateGroupDevices()
                    } else {
                        showSnackBar(getString(R.string.controls_room_at_least_one_device))
                    }
                }
            }
        }
    }

    /**
     * Returning true lets the back press proceed and false consumes it. The default room always
     * leaves without a prompt. A modified form asks first, and only the dialog's positive button
     * navigates up.
     */
    override fun goBack(): Boolean {
        if (viewModel.selectedGroup.value?.isDefaultGroup == true)
            return true

        if (viewModel.formStateLive.value?.isDataModified == true) {
            DialogFactory.createDialog(
                getString(R.string.unsaved_changes),
                getString(R.string.unsaved_changes_desc),
                positiveBtnText = getString(R.string.yes),
                positiveAction = { navigateBack() },
                negativeBtnText = getString(R.string.no),
                isCancelable = true
            ).show(requireActivity().supportFragmentManager, "")

            return false
        }

        return true
    }

    /**
     * Values are set before observing, so each observer gets the argument group as soon as the
     * fragment is started.
     */
    override fun initObservers() {
        arguments?.also { bundle ->
            viewModel.groupName.setValue(bundle.getString("BUNDLE_ARGS_DEFAULT_ROOM_NAME"))
            viewModel.selectedGroup.setValue(bundle.getParcelable("BUNDLE_ARGS_DEVICE_GROUP"))
        }

        viewModel.selectedGroup.observe(this) { onDeviceGroupChanged(this, it) }

        viewModel.formStateLive.observe(this) { onRightNavStateChanged(this, it) }

        viewModel.groupDevicesResultLive.observe(this) { onDevicesLoaded(this, it) }

        viewModel.sortOrderResultLive.observe(this) { onRefreshResult(this, it) }

        viewModel.groupDeleteResultLive.observe(this) { onDeleteResult(this, it) }

        viewModel.groupSaveResultLive.observe(this) { onRoomDataChanged(this, it) }

        viewModel.groupsResultLive.observe(this) { onCreateResult(this, it) }

        viewModel.groupDeviceUpdateResultLive.observe(this) { onDeviceGroupResult(this, it) }
    }

    override fun initListeners() {
        viewBinding.tvManage.setOnClickListener(this)
        viewBinding.btnDeleteRoom.setOnClickListener(this)
        // On each edit the field error is cleared and the name is passed to the form state,
        // keeping the current modified flag rather than setting it.
        viewBinding.etRoomName.watchText({ }) {
            viewBinding.roomNameLayout.error = null
            viewModel.updateFormState(
                viewModel.formStateLive.value?.isDataModified ?: false,
                viewBinding.etRoomName.text.toString()
            )
        }
    }

    /**
     * Only checks for an empty field, so a name made only of spaces passes; on failure the error
     * is shown on the input layout.
     */
    fun isValidated(): Boolean {
        if (viewBinding.etRoomName.text.isNullOrEmpty()) {
            viewBinding.roomNameLayout.error = getString(R.string.field_is_empty)

            return false
        }

        return true
    }

    /**
     * Called from the adapter's onStartDrag callback, after the form has been marked modified.
     */
    fun startDragging(viewHolder: RecyclerView.ViewHolder) =
        itemTouchHelper.startDrag(viewHolder)

    /**
     * The manage link shows the progress bar, which onDevicesLoaded hides again when the device
     * list result arrives.
     */
    override fun onClick(view: View?) {
        if (view == viewBinding.tvManage) {
            showProgressBar(true)
            viewModel.getDeviceGroups()

            return
        }

        if (view == viewBinding.btnDeleteRoom) {
            DialogFactory.createDialog(
                title = getString(R.string.warning),
                message = getString(
                    R.string.controls_delete_room_desc,
                    viewModel.selectedGroup.value?.name,
                    viewModel.groupName.value
                ),
                positiveBtnText = getString(R.string.controls_yes_delete),
                positiveAction = { clearDeviceGroup() },
                negativeBtnText = getString(R.string.controls_no_go_back),
                isCancelable = true
            ).show(requireActivity().supportFragmentManager, "")
        }
    }

    /**
     * The device list is emptied in memory before the delete request; onDeleteResult navigates up
     * only on success.
     */
    private fun clearDeviceGroup() {
        viewModel.selectedGroup.value?.also {
            it.smartDevices.clear()
            viewModel.deleteDeviceGroup()
        }
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun navigateBackAction() {
        findNavController().navigateUp()
    }

    /**
     * Re-applies the right button state and the menu bar each time the fragment resumes; a group
     * not yet created shows the title "New Room".
     */
    override fun onResume() {
        super.onResume()

        enableTopNavRight(viewModel.formStateLive.value?.isDataModified == true)

        setMenuBar(
            menuType = 4,
            title = viewModel.selectedGroup.value?.name ?: "New Room",
            listener = rightBtnCallback
        )
    }

    /**
     * Inflated without attaching to the parent; the returned root becomes the fragment's view.
     */
    override fun viewBindingRoot(parent: ViewGroup?): View {
        viewBinding = FragmentManageRoomsBinding.inflate(layoutInflater, parent, false)
        return viewBinding.root
    }

    companion object {
        @JvmStatic
        fun onDeviceGroupChanged(fragment: ManageRoomsFragment, selectedGroup: SmartDeviceGroup?) {
            with(fragment) {
                selectedGroup?.also {
                    if (viewModel.groupName.value == null)
                        DialogFactory.createDialog(
                            getString(R.string.alert),
                            getString(R.string.controls_no_default_room),
                            positiveBtnText = getString(R.string.ok),
                            positiveAction = { navigateBackAction() }
                        ).show(requireActivity().supportFragmentManager, "")

                    // Points each device back at its group before the adapter gets them.
                    for (device in it.smartDevices) device.smartDeviceGroup = it

                    // The default room hides the name field, manage link and delete button; other
                    // rooms leave the manage link and delete button as they are.
                    if (selectedGroup.isDefaultGroup) {
                        viewBinding.roomNameLayout.visibility = View.GONE
                        viewBinding.tvDefaultRoom.visibility = View.VISIBLE
                        viewBinding.tvManage.visibility = View.GONE
                        viewBinding.btnDeleteRoom.visibility = View.GONE
                    } else {
                        viewBinding.roomNameLayout.visibility = View.VISIBLE
                        viewBinding.tvDefaultRoom.visibility = View.GONE
                        viewBinding.etRoomName.setText(selectedGroup.name)
                    }

                    // A new adapter is built on every group change, so its listeners always close
                    // over the current group in it.
                    deviceGroupAdapter =
                        ManageDevicesAdapter(selectedGroup.isDefaultGroup, object : DeviceItemListener {
                            override fun onItemClick(view: View, objects: Any, position: Int) {
                                viewModel.updateFormState(true, viewBinding.etRoomName.text.toString())
                                // Removal changes the group's own device list, which is what
                                // updateGroupDevices later sends; an empty result is refused by
                                // the right button.
                                it.smartDevices.remove(objects as SmartDevice)
                                deviceGroupAdapter.notifyDataSetChanged()
                                // Plural form unless the count is exactly one: 0 gives the
                                // multiple-devices text, 1 the single-device text, 3 the
                                // multiple-devices text.
                                viewBinding.tvDeviceCount.text =
                                    getString(
                                        if (it.smartDevices.size != 1) R.string.controls_multiple_devices_count else R.string.controls_single_device_count,
                                        it.smartDevices.size
                                    )
                            }

                            // Marks the form modified before starting the drag, so the new order
                            // counts as a change.
                            override fun onStartDrag(viewHolder: ManageDevicesAdapter.ManageDeviceViewHolder) {
                                viewModel.updateFormState(true, viewBinding.etRoomName.text.toString())
                                startDragging(viewHolder)
                            }
                        })

                    viewBinding.layoutDeviceList.visibility = View.VISIBLE
                    deviceGroupAdapter.setItems(selectedGroup.smartDevices)
                    viewBinding.rvDevices.adapter = deviceGroupAdapter
                    itemTouchHelper.attachToRecyclerView(viewBinding.rvDevices)
                    viewBinding.tvDeviceCount.text =
                        getString(
                            if (it.smartDevices.size != 1) R.string.controls_multiple_devices_count else R.string.controls_single_device_count,
                            it.smartDevices.size
                        )
                } ?: run { viewBinding.layoutDeviceList.visibility = View.GONE }

                // Runs for a null group too, so the title falls back to "New Room".
                setMenuBar(
                    menuType = 4,
                    title = selectedGroup?.name ?: "New Room",
                    listener = rightBtnCallback
                )
            }
        }

        @JvmStatic
        fun onRightNavStateChanged(fragment: ManageRoomsFragment, formState: ManageRoomsViewModel.FormState) {
            with(fragment) {
                enableTopNavRight(formState.isDataValid)
            }
        }

        @JvmStatic
        fun onDevicesLoaded(fragment: ManageRoomsFragment, result: Resource<PagedEntities<SmartDevice>>) {
            with(fragment) {
                showProgressBar(false)

                when (result.status) {
                        ResponseCode.SUCCESS -> result.data?.also { data ->
                            allDevicesList = data.entities as ArrayList<SmartDevice>
                            allDevicesList.forEach { device ->
                                logger.debug { device.data }

                                // Missing device data is parsed as an empty JSON object
                                if (device.data.isNullOrEmpty()) {
                                    logger.debug { " IS NULL OR EMPTY " }

                                    // Gson gives back null for an empty string, so "{}" makes sure
                                    // dataObj exists for the name comparison.
                                    device.data = "{}"
                                }

                                device.dataObj = Gson().fromJson(device.data, SmartDeviceData::class.java)
                            }

                            // Case-insensitive ordering by device name
                            allDevicesList.sortWith { first, second ->
                                first.dataObj.name.uppercase(Locale.ROOT)
                                    .compareTo(second.dataObj.name.uppercase(Locale.ROOT))
                            }

                            // Read once when the dialog is built; the dialog gets these lists
                            // through its arguments bundle.
                            val selectedGroup = viewModel.selectedGroup.value
                            val selectedDevices = selectedGroup?.smartDevices
                            val deviceList = allDevicesList

                            RoomDeviceDialog(object : DeviceSelectionListener {
                                // The selection string is ignored: the room is rebuilt from every
                                // checked device in allDevicesList.
                                override fun onDeviceSelected(selection: String) {
                                    viewModel.updateFormState(
                                        true,
                                        viewBinding.etRoomName.text.toString()
                                    )
                                    // Clearing and then adding in the loaded list's alphabetical
                                    // order replaces any drag order the user set before.
                                    viewModel.selectedGroup.value?.smartDevices?.clear()
                                    allDevicesList.forEach {
                                        if (it.checked)
                                            viewModel.selectedGroup.value!!.smartDevices.add(it)
                                    }
                                    deviceGroupAdapter.notifyDataSetChanged()
                                    viewBinding.tvDeviceCount.text =
                                        getString(
                                            if (viewModel.selectedGroup.value!!.smartDevices.size != 1)
                                                R.string.controls_multiple_devices_count else
                                                R.string.controls_single_device_count,
                                            viewModel.selectedGroup.value!!.smartDevices.size
                                        )
                                }
                            }).apply {
                                arguments = bundleOf(
                                    "BUNDLE_ARGS_SELECTED_DEVICE_LIST" to selectedDevices,
                                    "BUNDLE_ARGS_DEVICE_LIST" to deviceList
                                )
                            }.show(requireActivity().supportFragmentManager, "")
                        }
                        else -> showErrorMessage(result.code, message = result.message!!)
                    }
            }
        }

        @JvmStatic
        fun onRefreshResult(fragment: ManageRoomsFragment, result: Resource<PagedEntities<JsonObject>>) {
            with(fragment) {
                showProgressBar(false)

                when (result.status) {
                    ResponseCode.SUCCESS -> navigateBack()
                    else -> showErrorMessage(result.code, message = result.message!!)
                }
            }
        }

        @JvmStatic
        fun onDeleteResult(fragment: ManageRoomsFragment, result: Resource<PagedEntities<SmartDeviceGroup>>) {
            with(fragment) {
                showProgressBar(false)

                when (result.status) {
                    ResponseCode.SUCCESS -> navigateBackAction()
                    else -> showErrorMessage(result.code, message = result.message!!)
                }
            }
        }

        @JvmStatic
        fun onRoomDataChanged(fragment: ManageRoomsFragment, result: Resource<PagedEntities<SmartDeviceGroup>>) {
            with(fragment) {
                showProgressBar(false)

                when (result.status) {
                    ResponseCode.SUCCESS ->
                        if (viewModel.formStateLive.value?.isDataModified == true)
                            viewModel.updateGroupDevices()
                        else
                            navigateBackAction()
                    else -> showErrorMessage(result.code, message = result.message!!)
                }
            }
        }

        @JvmStatic
        fun onCreateResult(fragment: ManageRoomsFragment, result: Resource<PagedEntities<SmartDeviceGroup>>) {
            with(fragment) {
                showProgressBar(false)

                when (result.status) {
                    ResponseCode.SUCCESS -> viewModel.selectedGroup.value = result.data!!.entity
                    else -> showErrorMessage(result.code, message = result.message!!)
                }
            }
        }

        @JvmStatic
        fun onDeviceGroupResult(fragment: ManageRoomsFragment, result: Resource<PagedEntities<SmartDeviceGroup>>) {
            with(fragment) {
                showProgressBar(false)

                when (result.status) {
                    ResponseCode.SUCCESS -> viewModel.updateSortOrder()
                    else -> showErrorMessage(result.code, message = result.message!!)
                }
            }
        }

        /**
         * Each of these static wrappers forwards to the matching private instance method for
         * callers that hold a fragment reference.
         */
        @JvmStatic
        fun clearDeviceGroup(fragment: ManageRoomsFragment) = fragment.clearDeviceGroup()

        @JvmStatic
        fun navigateBack(fragment: ManageRoomsFragment) = fragment.navigateBack()

        @JvmStatic
        fun navigateBackAction(fragment: ManageRoomsFragment) = fragment.navigateBackAction()
    }
}
