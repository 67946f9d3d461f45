/*
 * Supports the step that confirms a Bluetooth device's pairing for the session's unit and checks
 * the network form. updateDeviceNetwork sends the device's Bluetooth name and publishes the
 * server's answer through networkSettingsResult. The form logic only computes a FormState and
 * leaves storing it to the caller.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.SmartDeviceApi
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import config.ServerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.PagedEntities
import session.Resource
import session.SessionStore

@HiltViewModel
class DeviceNetworkSettingsViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: SmartDeviceApi,
    private val config: ServerConfig
): BaseViewModel() {
    private val networkSettingsResult = MutableLiveData<Resource<PagedEntities<JsonObject>>>()
    val networkSettingsResultLive: LiveData<Resource<PagedEntities<JsonObject>>> = networkSettingsResult

    /**
     * Not written by this class; checkValidation returns a state without storing it here.
     */
    val formState = MutableLiveData<FormState>()
    val formStateLive: LiveData<FormState> = formState

    /** The form is valid once both the network name and its password are filled. */
    fun checkValidation(ssid: String, password: String) =
        FormState(isDataValid = ssid.isNotEmpty() && password.isNotEmpty())

    /**
     * Sends the Bluetooth device's name as deviceId, for example {"deviceId":"<name>"}. A session
     * with a unit id is required, or the !! throws.
     */
    fun updateDeviceNetwork(bluetoothDevice: BluetoothDevice) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("deviceId", bluetoothDevice.name)
        val session = sessionStore.session
        enqueueCall(networkSettingsResult, apiService.confirmDevicePairing(
            config.condoId,
            session?.unit?.id!!,
            jsonObject
        ))
    }

    /**
     * Data validation state of the form.
     */
    data class FormState(
        val isDataValid: Boolean = false,
        var isDataModified: Boolean = false
    )
}
