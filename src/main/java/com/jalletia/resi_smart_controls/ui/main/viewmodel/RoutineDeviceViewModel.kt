/*
 * Lists a routine's per-day schedule groups and switches one day on or off. routineId must be set
 * before either call, because both send it along with config.condoId and the unit id from
 * sessionStore. Loading and toggling report through two separate SingleLiveEvent results, so a
 * toggle result does not replace the loaded list in devicesResultLive.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import api.SmartDeviceApi
import app.ui.base.BaseViewModel
import automation.SmartDeviceSchedule
import com.google.gson.JsonArray
import com.google.gson.JsonObject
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


    /**
     * Throws NullPointerException when no user is stored or the unit has no id.
     */
    fun loadRoutineDevices() {
        val userSession = sessionStore.getUserData()
        enqueueCall(_devicesResult, apiService.getScheduleConfigGroups(config.condoId, userSession?.unit?.id!!, routineId))
    }

    /**
     * Turns one day's routine on or off, keeping its on/off times; the day comes back as the
     * result's entity.
     */
    fun updateRoutineConfigGroup(schedule: SmartDeviceSchedule, enabled: Boolean) {
        val userSession = sessionStore.getUserData()
        val configs = JsonArray()
        // Each config is copied unchanged, so only the day-level enabled flag changes; a day with
        // no configs sends an empty array.
        for (scheduleConfig in schedule.smartDeviceScheduleConfigs) {
            val configJson = JsonObject()
            configJson.addProperty("scheduleOn", scheduleConfig.scheduleOn)
            configJson.addProperty("scheduleOff", scheduleConfig.scheduleOff)
            configJson.addProperty("enabled", scheduleConfig.enabled)
            configs.add(configJson)
        }
        val body = JsonObject()
        body.addProperty("id", schedule.id)
        body.addProperty("enabled", enabled)
        body.add("smartDeviceScheduleConfigs", configs)
        enqueueCall(_routineDevicesResult, apiService.updateScheduleConfigGroup(config.condoId, userSession?.unit?.id!!, routineId, schedule.id, body))
    }

}
