/*
 * Manages the unit's rooms, which are smart-device groups. It can create, rename or delete a room,
 * load the unit's devices, save which devices a room holds, and save their display order. Most
 * edits act on selectedGroup, which the caller sets and modifies first; each such method quietly
 * returns when no group is selected. Each request posts its Resource to its own LiveData. The form
 * state marks the form valid when the name is non-empty.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.SmartDeviceApi
import app.ui.base.BaseViewModel
import automation.SmartDevice
import automation.SmartDeviceGroup
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import config.ServerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.PagedEntities
import session.Resource
import session.SessionStore

@HiltViewModel
class ManageRoomsViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: SmartDeviceApi,
    private val config: ServerConfig
): BaseViewModel() {
    /**
     * The source for rename, delete, device-list and sort-order requests. Its smartDevices list is
     * read as the room's current contents and order.
     */
    var selectedGroup = MutableLiveData<SmartDeviceGroup>()
    var groupName = MutableLiveData<String>()

    private val groupDevicesResult = MutableLiveData<Resource<PagedEntities<SmartDevice>>>()
    val groupDevicesResultLive: LiveData<Resource<PagedEntities<SmartDevice>>> = groupDevicesResult

    private val groupsResult = MutableLiveData<Resource<PagedEntities<SmartDeviceGroup>>>()
    val groupsResultLive: LiveData<Resource<PagedEntities<SmartDeviceGroup>>> = groupsResult

    private val sortOrderResult = MutableLiveData<Resource<PagedEntities<JsonObject>>>()
    val sortOrderResultLive: LiveData<Resource<PagedEntities<JsonObject>>> = sortOrderResult

    private val groupSaveResult = MutableLiveData<Resource<PagedEntities<SmartDeviceGroup>>>()
    val groupSaveResultLive: LiveData<Resource<PagedEntities<SmartDeviceGroup>>> = groupSaveResult

    private val groupDeviceUpdateResult = MutableLiveData<Resource<PagedEntities<SmartDeviceGroup>>>()
    val groupDeviceUpdateResultLive: LiveData<Resource<PagedEntities<SmartDeviceGroup>>> = groupDeviceUpdateResult

    private val groupDeleteResult = MutableLiveData<Resource<PagedEntities<SmartDeviceGroup>>>()
    val groupDeleteResultLive: LiveData<Resource<PagedEntities<SmartDeviceGroup>>> = groupDeleteResult

    private val formState = MutableLiveData<FormState>()
    val formStateLive: LiveData<FormState> = formState

    /** A new room of this name; it comes back as the result's entity. */
    fun createDeviceGroup(name: String) {
        val body = JsonObject()
        body.addProperty("name", name)
        // Creation reports through groupsResult, separate from the save and delete streams.
        enqueueCall(groupsResult, apiService.createSmartDeviceGroup(config.condoId, sessionStore.session?.unit?.id!!, body))
    }

    /** Renames the selected room. Does nothing when no group is selected. */
    fun saveDeviceGroup(name: String) {
        val group = selectedGroup.value ?: return
        val body = JsonObject()
        body.addProperty("name", name)
        enqueueCall(groupSaveResult, apiService.updateSmartDeviceGroup(config.condoId, sessionStore.session?.unit?.id!!, group.id, body))
    }

    /** Deletes the selected room. Does nothing when no group is selected. */
    fun deleteDeviceGroup() {
        val group = selectedGroup.value ?: return
        enqueueCall(groupDeleteResult, apiService.deleteSmartDeviceGroup(config.condoId, sessionStore.session?.unit?.id!!, group.id))
    }

    /** All the unit's devices, to pick the room's devices from. */
    fun getDeviceGroups() {
        enqueueCall(groupDevicesResult, apiService.getSmartDevices(config.condoId, sessionStore.session?.unit?.id!!))
    }

    /**
     * Sends the ids of the selected room's devices in list order. For example, devices 4 and 9
     * give {"deviceIds":[4,9]}; an empty list sends an empty array.
     */
    fun updateGroupDevices() {
        val session = sessionStore.session
        // Returning here skips the request entirely; the session read above has no effect in that
        // case.
        val group = selectedGroup.value ?: return
        val jsonArray = JsonArray()
        for (smartDevice in group.smartDevices) {
            jsonArray.add(smartDevice.id)
        }

        val body = JsonObject()
        body.add("deviceIds", jsonArray)
        enqueueCall(groupDeviceUpdateResult, apiService.saveDevicesToGroup(
            config.condoId,
            session?.unit?.id!!,
            group.id,
            body
        ))
    }

    /**
     * Numbers the selected room's devices by their position in the list. For example, ids [7,3]
     * give {"smartDevices":[{"id":7,"sortOrder":1},{"id":3,"sortOrder":2}]}.
     */
    fun updateSortOrder() {
        val session = sessionStore.session
        val group = selectedGroup.value ?: return
        val jsonBody = JsonObject()
        val jsonArray = JsonArray()
        // Order values start at 1, not 0, and rise by one per device.
        var count = 1
        for (smartDevice in group.smartDevices) {
            val sortOrder = JsonObject()
            sortOrder.addProperty("id", smartDevice.id)
            sortOrder.addProperty("sortOrder", count++)

            jsonArray.add(sortOrder)
        }

        jsonBody.add("smartDevices", jsonArray)
        enqueueCall(sortOrderResult, apiService.updateSmartDeviceOrder(
            config.condoId,
            session?.unit?.id!!,
            jsonBody
        ))
    }

    /**
     * Validity depends only on the name being non-empty; the modified flag is passed through. For
     * example, (true, "") gives FormState(false, true).
     */
    fun updateFormState(isDataModified: Boolean, name: String) {
        formState.value = FormState(name.isNotEmpty(), isDataModified)
    }

    /**
     * Data validation state of the form.
     */
    data class FormState(
        val isDataValid: Boolean = false,
        var isDataModified: Boolean = false
    )
}
