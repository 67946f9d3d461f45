package com.jalletia.resi_intercom.ui.main.viewmodel

import androidx.lifecycle.LiveData
import api.IntercomApiService
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import response.IntercomResponse
import session.Event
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

    private val stateData = SingleLiveEvent<Event<Resource<IntercomResponse>>>()
    val stateLiveData: LiveData<Event<Resource<IntercomResponse>>> = stateData

    private val statusData = SingleLiveEvent<Event<Resource<IntercomResponse>>>()
    val statusLiveData: LiveData<Event<Resource<IntercomResponse>>> = statusData

    private val commandData = SingleLiveEvent<Event<Resource<JsonObject>>>()
    val commandLiveData: LiveData<Event<Resource<JsonObject>>> = commandData

    private val openDoorData = SingleLiveEvent<Event<Resource<IntercomResponse>>>()
    val openDoorLiveData: LiveData<Event<Resource<IntercomResponse>>> = openDoorData

    fun requestStatus() {
        val intercomPayload = JsonObject()
        intercomPayload.addProperty("commCode",
            sessionStore.getPlainString("SessionStore.COMELIT_ACTIVATE"))
        intercomPayload.addProperty("installationId",
            sessionStore.getSecureStringOrEmpty("SessionStore.INSTALLATION_ID"))

        val userData = sessionStore.getUserData()!!

        // getUserData() and its unit id must both be non-null, or this throws before any request
        // is sent. The result is posted to commandLiveData, not statusLiveData, so observers of
        // status or state get nothing from this call.
        enqueueCall(commandData, apiService.submitRequest(config.timeoutMillis, userData.unit?.id!!, intercomPayload))
    }
}
