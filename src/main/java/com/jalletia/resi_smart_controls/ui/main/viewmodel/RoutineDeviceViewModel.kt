package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import api.SmartDeviceApi
import app.ui.base.BaseViewModel
import automation.SmartDeviceSchedule
import config.ServerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.PagedEntities
import session.Resource
import session.SessionStore
import session.SingleLiveEvent

@HiltViewModel
class RoutineDeviceViewModel @Inject constructor(
        val sessionStore: SessionStore,
        val apiService: SmartDeviceApi,
        val config: ServerConfig,
) : BaseViewModel() {

    var searchQuery = ""

    private val _routineDevicesResult = SingleLiveEvent<Resource<PagedEntities<SmartDeviceSchedule>>>()
    val routineDevicesResultLive: LiveData<Resource<PagedEntities<SmartDeviceSchedule>>> = _routineDevicesResult
    private val _devicesResult = SingleLiveEvent<Resource<PagedEntities<SmartDeviceSchedule>>>()
    val devicesResultLive: LiveData<Resource<PagedEntities<SmartDeviceSchedule>>> = _devicesResult

    var routineId = 0L


    fun loadRoutineDevices() {
        val userSession = sessionStore.getUserData()
        enqueueCall(_routineDevicesResult, apiService.getScheduleConfigGroups(config.condoId, userSession?.unit?.id!!, routineId))
    }

}
