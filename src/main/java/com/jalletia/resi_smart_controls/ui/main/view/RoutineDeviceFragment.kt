/*
 * Shows a routine's weekly schedule as seven fixed rows, Monday to Sunday, and lets the user open
 * a day or switch it on or off. initObservers copies the routine id and name from the arguments
 * into the view model and sends its two result streams to the companion handlers. It then fills
 * routineDevicesList with placeholders, attaches the adapter and calls refreshPage. List positions
 * are what the handlers share: index 0 is Monday and index 6 is Sunday.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import app.scene.ui.RoutineDeviceAdapter
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import callback.RoutineDeviceCallback
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import automation.SmartDeviceSchedule
import app.resources2.ResourceIds
import session.PagedEntities
import session.Resource
import session.ResponseCode as ResultStatus
import session.SessionStore

@AndroidEntryPoint
class RoutineDeviceFragment : Hilt_RoutineDeviceFragment() {

    private val viewModel: RoutineDeviceViewModel by viewModels()

    private var routineDevicesList = ArrayList<SmartDeviceSchedule>()

    private lateinit var routineDeviceAdapter: RoutineDeviceAdapter

    @Inject
    lateinit var sessionStore: SessionStore

    override fun initObservers() {
        arguments?.let {
            // Bundle.getLong gives 0 when the key is absent, and 0 is the value that this check
            // and refreshPage treat as no routine, so nothing is loaded then.
            viewModel.routineId = it.getLong("BUNDLE_ARGS_SMART_DEVICE_ID")
            // Kotlin's toString on a null String? gives the text "null", so a missing name reaches
            // searchQuery and the menu bar as that text.
            viewModel.searchQuery = it.getString("BUNDLE_ARGS_SMART_DEVICE_NAME").toString()
            setMenuBar(searchText = viewModel.searchQuery)
            if (viewModel.routineId != 0L) {
                showProgressBar(true)
                viewModel.loadRoutineDevices()
            }
        }

        // Both streams end in companion handlers that take the fragment explicitly: full loads go
        // to onRoutinesLoaded and single-day toggles to onRoutineDeviceUpdated.
        viewModel.devicesResultLive.observe(this, Observer { t -> onRoutinesLoaded(this, t) })
        viewModel.routineDevicesResultLive.observe(this, Observer { t -> onRoutineDeviceUpdated(this, t) })

        // Clearing first keeps the list at exactly seven entries if initObservers runs again, and
        // both handlers' fixed indices depend on that.
        routineDevicesList.clear()

        // One placeholder slot per weekday, Monday first; loaded schedules replace them by day
        routineDevicesList.add(SmartDeviceSchedule(dayOfWeek = "MONDAY"))
        routineDevicesList.add(SmartDeviceSchedule(dayOfWeek = "TUESDAY"))
        routineDevicesList.add(SmartDeviceSchedule(dayOfWeek = "WEDNESDAY"))
        routineDevicesList.add(SmartDeviceSchedule(dayOfWeek = "THURSDAY"))
        routineDevicesList.add(SmartDeviceSchedule(dayOfWeek = "FRIDAY"))
        routineDevicesList.add(SmartDeviceSchedule(dayOfWeek = "SATURDAY"))
        routineDevicesList.add(SmartDeviceSchedule(dayOfWeek = "SUNDAY"))

        val callback: RoutineDeviceCallback = object : RoutineDeviceCallback {
            // The clicked schedule is sent along with the routine id and name, under the same keys
            // this fragment reads from its own arguments.
            override fun onItemClick(view: View, item: Any, pos: Int) {
                val args = bundleOf(
                    "BUNDLE_ARGS_ROUTINE" to (item as SmartDeviceSchedule),
                    "BUNDLE_ARGS_SMART_DEVICE_ID" to viewModel.routineId,
                    "BUNDLE_ARGS_SMART_DEVICE_NAME" to viewModel.searchQuery
                )
                findNavController().navigate(ResourceIds.action_routine_details, args, null)
            }

            // The toggle result arrives on routineDevicesResultLive, where onRoutineDeviceUpdated
            // hides the progress bar and swaps in the returned day.
            override fun onCheckedChanged(buttonView: CompoundButton?, item: SmartDeviceSchedule?, isChecked: Boolean) {
                showProgressBar(true)
                viewModel.updateRoutineConfigGroup(item!!, isChecked)
            }
        }

        routineDeviceAdapter = RoutineDeviceAdapter(requireContext(), callback)
        routineDeviceAdapter.setItems(routineDevicesList)

        viewBinding.recyclerView.adapter = routineDeviceAdapter

        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar()
    }

    override fun refreshPage() {
        if (viewModel.routineId != 0L) {
            showProgressBar(true)
            viewModel.loadRoutineDevices()
        }
    }

    companion object {
        /**
         * Each returned schedule goes to the slot of its weekday. A later schedule for the same
         * day wins, an unknown dayOfWeek is skipped, and days not returned keep their placeholder
         * or earlier value. Example: a result holding only a FRIDAY schedule replaces index 4 and
         * leaves the other six rows unchanged.
         */
        fun onRoutinesLoaded(fragment: RoutineDeviceFragment, result: Resource<PagedEntities<SmartDeviceSchedule>>) {
            fragment.showProgressBar(false)
            fragment.viewBinding.swipeRefreshLayout.isRefreshing = false
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    val pagedEntities = result.data
                    pagedEntities!!.entities.forEach {

                        when (it.dayOfWeek) {
                            "MONDAY" -> {
                                fragment.routineDevicesList[0] = it
                            }
                            "TUESDAY" -> {
                                fragment.routineDevicesList[1] = it
                            }
                            "WEDNESDAY" -> {
                                fragment.routineDevicesList[2] = it
                            }
                            "THURSDAY" -> {
                                fragment.routineDevicesList[3] = it
                            }
                            "FRIDAY" -> {
                                fragment.routineDevicesList[4] = it
                            }
                            "SATURDAY" -> {
                                fragment.routineDevicesList[5] = it
                            }
                            "SUNDAY" -> {
                                fragment.routineDevicesList[6] = it
                            }
                        }
                    }
                    // A full refresh is used because any number of the seven rows may have
                    // changed.
                    fragment.routineDeviceAdapter.notifyDataSetChanged()
                }
                else -> {
                    fragment.showErrorMessage(result.code, message = result.message!!)
                }
            }

            // The list is filled with seven slots in initObservers and the handlers only replace
            // entries, so the size stays seven and this check hides the empty-state text.
            if (fragment.routineDevicesList.size > 0) {
                fragment.viewBinding.noRecordText.visibility = View.GONE
            } else {
                fragment.viewBinding.noRecordText.visibility = View.VISIBLE
            }
        }

        /**
         * A toggle returns one schedule in entity, not a page, and its weekday picks the single
         * row to replace. Example: dayOfWeek "WEDNESDAY" gives index 2, so row 2 is replaced and
         * only that row is redrawn.
         */
        private fun onRoutineDeviceUpdated(fragment: RoutineDeviceFragment, result: Resource<PagedEntities<SmartDeviceSchedule>>) {
            fragment.showProgressBar(false)
            fragment.viewBinding.swipeRefreshLayout.isRefreshing = false

            when (result.status) {
                ResultStatus.SUCCESS -> {
                    fragment.logger.info { "Routine Enabled/Disabled" }
                    val pagedRoutineDevices = result.data
                    val routineDevice = pagedRoutineDevices!!.entity
                    // -1 marks a weekday outside the seven names, in which case the list and
                    // adapter are left untouched.
                    var index = -1
                    when (routineDevice.dayOfWeek) {
                        "MONDAY" -> {
                            index = 0
                        }
                        "TUESDAY" -> {
                            index = 1
                        }
                        "WEDNESDAY" -> {
                            index = 2
                        }
                        "THURSDAY" -> {
                            index = 3
                        }
                        "FRIDAY" -> {
                            index = 4
                        }
                        "SATURDAY" -> {
                            index = 5
                        }
                        "SUNDAY" -> {
                            index = 6
                        }
                    }
                    if (index != -1) {
                        fragment.routineDevicesList[index] = routineDevice
                        fragment.routineDeviceAdapter.notifyItemChanged(index)
                    }
                }
                else -> {
                    fragment.showErrorMessage(result.code, message = result.message!!)
                }
            }
            if (fragment.routineDevicesList.size > 0) {
                fragment.viewBinding.noRecordText.visibility = View.GONE
            } else {
                fragment.viewBinding.noRecordText.visibility = View.VISIBLE
            }
        }
    }
}
