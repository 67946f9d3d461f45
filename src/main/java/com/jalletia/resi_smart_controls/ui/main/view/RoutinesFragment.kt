/*
 * Lists the unit's smart devices that support routines, sorted by name regardless of case, and
 * opens a device's routine schedule on tap. initObservers observes the view model's result on the
 * view lifecycle, attaches the adapter and calls refreshPage, which requests the unit's devices
 * for the configured condo. onRoutinesLoaded parses each device's JSON data into dataObj, keeps
 * devices with supportsRoutines, sorts them and hands the new list to the adapter.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.scene.ui.RoutineAdapter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.google.gson.Gson
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import listeners.CategoryClickListener
import automation.SmartDevice
import automation.Device as SmartDeviceData
import app.resources2.ResourceIds
import app.resources2.R.string as ResourceString
import session.PagedEntities
import session.Resource
import session.ResponseCode as ResultStatus
import session.SessionStore

@AndroidEntryPoint
class RoutinesFragment : Hilt_RoutinesFragment() {
    private val viewModel: RoutinesViewModel by viewModels()
    private var routineList = ArrayList<SmartDevice>()
    private lateinit var routineAdapter: RoutineAdapter

    @Inject
    lateinit var sessionStore: SessionStore

    override fun initObservers() {
        viewModel.routinesResultLive.observe(viewLifecycleOwner, Observer { t -> onRoutinesLoaded(this, t) })

        val callback: CategoryClickListener = object : CategoryClickListener {
            override fun onItemClick(view: View, item: Any, pos: Int) {
                // The keys match those RoutineDeviceFragment reads: the device id becomes its
                // routine id and the parsed name its search query.
                val args = bundleOf(
                    "BUNDLE_ARGS_SMART_DEVICE_ID" to (item as SmartDevice).id,
                    "BUNDLE_ARGS_SMART_DEVICE_NAME" to item.dataObj.name
                )
                findNavController().navigate(ResourceIds.action_routine_device, args, null)
            }
        }

        routineAdapter = RoutineAdapter(requireContext(), callback)
        routineAdapter.setItems(routineList)

        viewBinding.recyclerView.adapter = routineAdapter

        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }

    override fun refreshPage() {
        // A user without a unit gets the empty state instead of a request.
        if (sessionStore.getUserData() != null) {
            val unitId = viewModel.sessionStore.getUserData()?.unit?.id
            if (unitId != null) {
                showProgressBar(true)
                viewModel.enqueueCall(viewModel.routinesResult, viewModel.apiService
                        .getSmartDevices(viewModel.config.condoId, unitId))
            } else {
                viewBinding.swipeRefreshLayout.isRefreshing = false
                viewBinding.noRecordText.text = getString(ResourceString.routine_no_record)
                viewBinding.noRecordText.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Both names are uppercased with Locale.ROOT, so the order ignores case and does not
         * change with the device language. Example: "alarm" and "Blinds" compare as "ALARM" and
         * "BLINDS", so alarm sorts first. A plain compare would put Blinds first because uppercase
         * letters sort before lowercase ones.
         */
        fun compareRoutinesByName(smartDevice1: SmartDevice, smartDevice2: SmartDevice) =
                smartDevice1.dataObj.name.uppercase(Locale.ROOT)
                        .compareTo(smartDevice2.dataObj.name.uppercase(Locale.ROOT))

        private fun onRoutinesLoaded(fragment: RoutinesFragment, result: Resource<PagedEntities<SmartDevice>>) {
            fragment.showProgressBar(false)
            fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // A fresh list on each success keeps earlier results from piling up across
                    // refreshes.
                    fragment.routineList = ArrayList()
                    val pagedIntegrations = result.data
                    for (device in pagedIntegrations!!.entities) {

                        fragment.logger.info { device.data }

                        // Missing device data is parsed as an empty JSON object
                        val data = device.data
                        // A null data yields null from the safe call, and null != false is true,
                        // so both null and an empty string take this branch.
                        if (data?.isEmpty() != false) {
                            fragment.logger.info { " IS NULL OR EMPTY " }
                            device.data = "{}"
                        }

                        // Every device gets a dataObj here, before filtering, because the sort and
                        // the click handler read its name.
                        device.dataObj = Gson().fromJson(device.data, SmartDeviceData::class.java)

                        if (device.supportsRoutines)
                            fragment.routineList.add(device)
                    }
                    // The sort is stable, so names that differ only in case keep the order of the
                    // response.
                    fragment.routineList.sortWith { o1: SmartDevice, o2: SmartDevice ->
                        compareRoutinesByName(o1, o2)
                    }
                    fragment.routineAdapter.setItems(fragment.routineList)
                }
                else -> {
                    // On failure routineList is not replaced, so the previous list stays and
                    // decides the empty state below.
                    fragment.showErrorMessage(result.code, message = result.message!!)
                }
            }

            // The empty-state text shows when no device supports routines or when a failure
            // arrives before any list was loaded.
            if (fragment.routineList.size > 0) {
                fragment.viewBinding.noRecordText.visibility = View.GONE
            } else {
                fragment.viewBinding.noRecordText.text = fragment.getString(ResourceString.routine_no_record)
                fragment.viewBinding.noRecordText.visibility = View.VISIBLE
            }

        }
    }
}
