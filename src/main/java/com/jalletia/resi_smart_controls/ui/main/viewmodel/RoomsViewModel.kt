/*
 * Saves the user's chosen room order. saveRooms turns the given device groups into id and
 * sortOrder pairs and sends them as one order update for the unit taken from sessionStore.
 * deviceGroupsResult is public and mutable, and nothing in this class writes to it. The save
 * result is a SingleLiveEvent.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.SmartDeviceApi
import app.ui.base.BaseViewModel
import automation.SmartDeviceGroup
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
class RoomsViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: SmartDeviceApi,
    val config: ServerConfig,
) : BaseViewModel() {


    val deviceGroupsResult = MutableLiveData<Resource<PagedEntities<SmartDeviceGroup>>>()
    val deviceGroupsResultLive: LiveData<Resource<PagedEntities<SmartDeviceGroup>>> = deviceGroupsResult

    private val _saveRoomsResult = SingleLiveEvent<Resource<PagedEntities<JsonObject>>>()
    val saveRoomsResultLive: LiveData<Resource<PagedEntities<JsonObject>>> = _saveRoomsResult


    fun saveRooms(deviceGroupList:ArrayList<SmartDeviceGroup>){
        val userSession = sessionStore.getUserData()
        val body = JsonObject()
        val smartDeviceGroupsJson = JsonArray()
        // Order is the list position counted from 1, so groups [A, B, C] are sent as sortOrder 1,
        // 2 and 3, and the list must already be in the wanted order.
        var order = 1
        for (data in deviceGroupList) {
            val deviceGroupJson = JsonObject()
            deviceGroupJson.addProperty("id", data.id)
            deviceGroupJson.addProperty("sortOrder", order++)
            smartDeviceGroupsJson.add(deviceGroupJson)
        }
        body.add("smartDeviceGroups", smartDeviceGroupsJson)

        // Throws NullPointerException here if no user is stored or the unit has no id.
        enqueueCall(_saveRoomsResult, apiService.updateSmartDeviceGroupOrder(config.condoId, userSession?.unit?.id!!, body))
    }
}
