/*
 * Shows the unit's device groups (rooms) in a pull-to-refresh list, lets the user reorder them by
 * dragging, and saves the new order before leaving the screen. viewBindingRoot has to run first to
 * build the binding. initObservers then creates the adapter and starts the first load through
 * refreshPage, whose result reaches onDevicesLoaded. A drag sets isRearranged. Item click, menu
 * action and back then each call saveRooms and store their navigation in afterSort, which
 * onSortFinished runs on success.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources2.R
import app.scene.ui.RoomAdapter
import app.ui.callback.MenuAction
import automation.Device as SmartDeviceData
import automation.SmartDeviceGroup
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel
import dagger.hilt.android.AndroidEntryPoint
import callbacks.RoomActionListener as RoomAdapterCallback
import session.PagedEntities
import session.Resource
import session.ResponseCode
import ui.SwipeListBinding

@AndroidEntryPoint
class RoomsFragment : Hilt_RoomsFragment() {

    private val viewModel by viewModels<RoomsViewModel>()
    private lateinit var viewBinding: SwipeListBinding
    /**
     * Set on drag start and cleared only by a successful save. While true, every exit from the
     * screen saves first.
     */
    private var isRearranged : Boolean = false
    /**
     * Lazy, so attachToRecyclerView and startDrag share one helper. The flags allow drag in all
     * four directions.
     */
    private val itemTouchHelper by lazy{
        val simpleItemTouchCallback = RoomsDragCallback(
            this,
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END
        )
        ItemTouchHelper(simpleItemTouchCallback)
    }
    private lateinit var deviceGroupAdapter: RoomAdapter
    /**
     * Pending navigation to run after a save succeeds. If the save fails it stays set and
     * isRearranged stays true, so the next exit saves again and replaces it.
     */
    var afterSort: (() -> Unit)? = null
    /**
     * Replaced by the list from each successful load, and passed to saveRooms.
     */
    var deviceGroupList: ArrayList<SmartDeviceGroup> = ArrayList()
    /**
     * Name of the last group flagged isDefaultGroup. It is not reset between loads, so it keeps
     * the previous value when a load has no default group.
     */
    var defaultRoomName: String = ""

    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_rooms, container, false)
        var id = R.id.rv_list
        val list = view.findViewById<RecyclerView>(id)
        if (list != null) {
            id = R.id.swipe_refresh
            val refresh = view.findViewById<SwipeRefreshLayout>(id)
            if (refresh != null) {
                id = R.id.tv_desc
                val desc = view.findViewById<TextView>(id)
                if (desc != null) {
                    id = R.id.tv_no_record
                    val noRecord = view.findViewById<TextView>(id)
                    if (noRecord != null) {
                        // The root is cast to LinearLayout, so the layout's root must be one. The
                        // stored binding is used by initObservers, initListeners and both result
                        // handlers.
                        viewBinding = SwipeListBinding(
                            view as LinearLayout,
                            list,
                            refresh,
                            desc,
                            noRecord,
                        )
                        return viewBinding.root
                    }
                }
            }
        }
        // id holds the first view that could not be found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initObservers() {
        with(viewModel) {
            // Bound to viewLifecycleOwner, so results only arrive while the view exists. Handling
            // is done in the companion's static functions.
            deviceGroupsResultLive.observe(viewLifecycleOwner) { onDevicesLoaded(this@RoomsFragment, it) }

            saveRoomsResultLive.observe(viewLifecycleOwner){ onSortFinished(this@RoomsFragment, it) }
        }
        with(viewBinding) {
            // The adapter is created here, so refreshPage, which reads deviceGroupAdapter.items,
            // cannot run before initObservers.
            deviceGroupAdapter = RoomAdapter(requireContext(), object : RoomAdapterCallback {
                override fun onDragStart(holder: RoomAdapter.RoomViewHolder?) {
                    isRearranged = true
                    startDragging(holder!!)
                }

                override fun onItemClick(v: View, obj: Any, pos: Int) {

                    // After a drag, the order is saved first and this navigation is deferred. The
                    // clicked obj is captured in the closure.
                    if(isRearranged){

                        showProgressBar(true)
                        viewModel.saveRooms(deviceGroupList)
                        afterSort = {
                            val deviceGroup = obj as SmartDeviceGroup
                            val args = bundleOf(
                                "BUNDLE_ARGS_DEFAULT_ROOM_NAME" to defaultRoomName,
                                "BUNDLE_ARGS_DEVICE_GROUP" to deviceGroup
                            )

                            findNavController().navigate(R.id.dest_manage_rooms, args)
                        }


                    }else{
                        val deviceGroup = obj as SmartDeviceGroup
                        val args = bundleOf(
                            "BUNDLE_ARGS_DEFAULT_ROOM_NAME" to defaultRoomName,
                            "BUNDLE_ARGS_DEVICE_GROUP" to deviceGroup
                        )

                        findNavController().navigate(R.id.dest_manage_rooms, args)
                    }


                }

            })

            // The adapter starts on the fragment's current list until onDevicesLoaded hands it a
            // new one.
            deviceGroupAdapter.items = deviceGroupList
            list.adapter = deviceGroupAdapter
            itemTouchHelper.attachToRecyclerView(list)
        }

        // Initial load shows the full progress bar. Later reloads come from pull-to-refresh.
        showProgressBar(true)
        refreshPage()
    }

    override fun initListeners() {
       viewBinding.refresh.setOnRefreshListener { onRefreshRequested(this) }
    }

    override fun goBack(): Boolean {
        if (isRearranged)
        {
            showProgressBar(true)
            viewModel.saveRooms(deviceGroupList)
            afterSort = {
                findNavController().navigateUp()
            }
        }else{
            findNavController().navigateUp()
        }
        return false
    }

    fun refreshPage(){
        // The old size is read before clearing so the removal range is right. For example, 5 rooms
        // gives notifyItemRangeRemoved(0, 5).
        with(deviceGroupAdapter.items) {
            val removedCount = this.size
            this.clear()
            deviceGroupAdapter.notifyItemRangeRemoved(0, removedCount)
        }

        val sessionStore = viewModel.sessionStore
        val session = sessionStore.session
        val deviceGroupsResult = viewModel.deviceGroupsResult
        // Scoped by the config's condoId and the session unit's id. enqueueCall is given
        // deviceGroupsResult as the target for this call's outcome.
        val call = viewModel.apiService.getSmartDeviceGroups(viewModel.config.condoId, session?.unit?.id!!)
        viewModel.enqueueCall(deviceGroupsResult, call)
    }

    fun startDragging(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume. Opens manage rooms with only the default room name and no
        // device group.
        setMenuBar(menuResId = 2, menuAction = MenuAction {
            if (isRearranged)
            {
                showProgressBar(true)
                viewModel.saveRooms(deviceGroupList)
                afterSort = {
                    val args = bundleOf(
                        "BUNDLE_ARGS_DEFAULT_ROOM_NAME" to defaultRoomName
                    )

                    findNavController().navigate(R.id.dest_manage_rooms, args)
                }
            }else {

                val args = bundleOf(
                    "BUNDLE_ARGS_DEFAULT_ROOM_NAME" to defaultRoomName
                )

                findNavController().navigate(R.id.dest_manage_rooms, args)
            }
        })

    }


    companion object {
        @JvmStatic
        fun onDevicesLoaded(fragment: RoomsFragment, it: Resource<PagedEntities<SmartDeviceGroup>>) {
            with(fragment) {
                showProgressBar(false)
                viewBinding.refresh.isRefreshing = false
                when (it.status) {
                    ResponseCode.SUCCESS -> {
                        val pagedEntities: PagedEntities<*> = it.data as PagedEntities<*>
                        deviceGroupList = pagedEntities.entities as ArrayList<SmartDeviceGroup>

                        for (smartDeviceGroup in deviceGroupList){
                            // If several groups are flagged default, the last one wins.
                            if (smartDeviceGroup.isDefaultGroup){
                                defaultRoomName = smartDeviceGroup.name
                            }

                            for (device in smartDeviceGroup.smartDevices){
                                logger.debug { device.data }
                                // Gson returns null for empty input, so empty or null data is
                                // replaced with "{}" to give an empty object instead.
                                if (device.data.isNullOrEmpty()) {
                                    logger.debug { " IS NULL OR EMPTY " }
                                    device.data = "{}"
                                }

                                device.dataObj = Gson().fromJson(device.data, SmartDeviceData::class.java)
                            }
                        }

                        // The adapter takes the new list. The adapter was already emptied by
                        // refreshPage before the request.
                        deviceGroupAdapter.setItems(deviceGroupList)
                    }

                    else -> showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        @JvmStatic
        fun onSortFinished(fragment: RoomsFragment, it: Resource<PagedEntities<JsonObject>>) {
            with(fragment) {
                showProgressBar(false)
                viewBinding.refresh.isRefreshing = false
                when(it.status){
                    ResponseCode.SUCCESS -> {
                        isRearranged = false
                        // afterSort is cleared before it is invoked, so the action runs once even
                        // if it triggers another save. For example, a drag then a click on a room
                        // gives save, then success, then navigation to manage rooms with that
                        // room.
                        val action = afterSort
                        afterSort = null
                        action?.invoke()
                    }
                    else -> showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        @JvmStatic
        fun onRefreshRequested(fragment: RoomsFragment) = fragment.refreshPage()
    }
}
