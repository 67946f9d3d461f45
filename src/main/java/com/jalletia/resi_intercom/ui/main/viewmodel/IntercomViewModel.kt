package com.jalletia.resi_intercom.ui.main.viewmodel

import androidx.lifecycle.LiveData
import api.IntercomApiService
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import comelit.ComelitInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.Entity
import session.Resource
import session.SessionStore
import session.SingleLiveEvent
import app.intercom.call.CallRequest

@HiltViewModel
class IntercomViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: IntercomApiService,
    private val config: CallRequest
) : BaseViewModel() {

    private val stateData = SingleLiveEvent<Resource<Entity<ComelitInfo>>>()
    val stateLiveData: LiveData<Resource<Entity<ComelitInfo>>> = stateData

    private val statusData = SingleLiveEvent<Resource<Entity<JsonObject>>>()
    val statusLiveData: LiveData<Resource<Entity<JsonObject>>> = statusData

    private val commandData = SingleLiveEvent<Resource<Entity<JsonObject>>>()
    val commandLiveData: LiveData<Resource<Entity<JsonObject>>> = commandData

    private val openDoorData = SingleLiveEvent<Resource<Entity<ComelitInfo>>>()
    val openDoorLiveData: LiveData<Resource<Entity<ComelitInfo>>> = openDoorData

    fun requestStatus() {
        val intercomPayload = JsonObject()
        intercomPayload.addProperty("commCode",
            sessionStore.getPlainString("SessionStore.COMELIT_ACTIVATE"))
        intercomPayload.addProperty("installationId",
            sessionStore.getSecureStringOrEmpty("SessionStore.INSTALLATION_ID"))

        val userData = sessionStore.getUserData()!!

        // getUserData() and its unit id must both be non-null, or this throws before any request
        // is sent. The result is posted to statusLiveData, whose observer starts the intercom.
        enqueueCall(statusData, apiService.submitRequest(config.timeoutMillis, userData.unit?.id!!, intercomPayload))
    }

    /** The unit's intercom (host, port, activation code), for stateLiveData. */
    fun fetchComelitInfo() {
        enqueueCall(stateData, apiService.fetchComelitInfo(sessionStore.getUserData()!!.unit?.id!!))
    }

    /** Activates this tablet with the fetched info, for openDoorLiveData. */
    fun activateComelit(info: ComelitInfo) {
        enqueueCall(openDoorData, apiService.activateComelit(sessionStore.getUserData()!!.unit?.id!!, info))
    }

    /** Ends the activation, for commandLiveData (whose observer clears host, port and code). */
    fun deactivateComelit() {
        enqueueCall(commandData, apiService.deactivateComelit(sessionStore.getUserData()!!.unit?.id!!))
    }
}
