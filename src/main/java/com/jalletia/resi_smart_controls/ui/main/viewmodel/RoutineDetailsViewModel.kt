/*
 * Saves one day's routine of on and off times for a device schedule. The screen must set routine
 * (the day being edited) and routineId before calling saveRoutine, which reads routine.value with
 * !!. A day with a non-zero id is updated by that id, and a day with id 0 is created using its
 * dayOfWeek. Both paths report to the same LiveData, and updateFormState only derives a FormState
 * from the list and a modified flag.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.SmartDeviceApi
import app.ui.base.BaseViewModel
import automation.ScheduleConfig
import automation.SmartDeviceSchedule
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import config.ServerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.PagedEntities
import session.Resource
import session.SessionStore

@HiltViewModel
class RoutineDetailsViewModel @Inject constructor(
        val sessionStore: SessionStore,
        val apiService: SmartDeviceApi,
        val config: ServerConfig,
) : BaseViewModel() {

    private val _saveRoutineResult = MutableLiveData<Resource<PagedEntities<SmartDeviceSchedule>>>()
    val saveRoutineResultLive: LiveData<Resource<PagedEntities<SmartDeviceSchedule>>> = _saveRoutineResult

    var routine = MutableLiveData<SmartDeviceSchedule>()
    /**
     * Id of the parent schedule, sent in both request paths; it stays 0 until the caller sets it.
     */
    var routineId = 0L

    private val _formState = MutableLiveData<FormState>()
    val formStateLive: LiveData<FormState> = _formState
    /**
     * Returns the same LiveData as formStateLive under a second name.
     */
    val formState: LiveData<FormState> get() = _formState

    /// CREATE / UPDATE ROUTINE DEVICES

    fun saveRoutine(enabled: Boolean, routineActionList: ArrayList<ScheduleConfig>) {


        val data = routine.value!!

        val userSession = sessionStore.getUserData()
        val body = JsonObject()
        val smartDeviceScheduleConfigsJson = JsonArray()
        // Each config carries only its on time, off time and enabled flag.
        for (data in routineActionList) {
            val routineJson = JsonObject()

            routineJson.addProperty("scheduleOn", data.scheduleOn)
            routineJson.addProperty("scheduleOff", data.scheduleOff)
            routineJson.addProperty("enabled", data.enabled)

            smartDeviceScheduleConfigsJson.add(routineJson)
        }



        if (data.id != 0L) {
            body.addProperty("id", data.id)
            // The day is sent as enabled only when that is requested and at least one config
            // exists, so enabled true with an empty list sends false.
            body.addProperty("enabled", ((enabled && routineActionList.isNotEmpty()) || false))
            body.add("smartDeviceScheduleConfigs", smartDeviceScheduleConfigsJson)
            enqueueCall(_saveRoutineResult, apiService.updateScheduleConfigGroup(config.condoId, userSession?.unit?.id!!, routineId, data.id, body))
        } else {
            // An id of 0 marks a day with no server record yet, so the body names the day by
            // dayOfWeek instead of by id.
            body.addProperty("dayOfWeek", data.dayOfWeek)
            body.addProperty("enabled", ((enabled && routineActionList.isNotEmpty()) || false))
            body.add("smartDeviceScheduleConfigs", smartDeviceScheduleConfigsJson)
            enqueueCall(_saveRoutineResult, apiService.createScheduleConfigGroups(config.condoId, userSession?.unit?.id!!, routineId, body))
        }
    }


    fun updateFormState(isDataModified: Boolean, objects: ArrayList<ScheduleConfig>) {
        _formState.value = FormState(objects.isNotEmpty(), isDataModified)
    }

    data class FormState(val isDataValid: Boolean = false, var isDataModified: Boolean = false)

}
