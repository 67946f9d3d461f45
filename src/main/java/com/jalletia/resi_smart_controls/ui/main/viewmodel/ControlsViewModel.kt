/*
 * Drives the smart-controls overview for the session's unit. It loads the unit's device groups,
 * sets a device's on/off or lock status, and registers and lists trusted devices for this
 * installation. A realtime database listener on the unit node flips dataLoaded whenever the node
 * changes. attachUnitListener and removeUnitListener both rebuild the same node path from the
 * session, and removal works by the identity of the one shared listener. Every request needs a
 * session with a unit id.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.SmartDeviceApi
import app.ui.base.BaseViewModel
import automation.SmartDevice
import automation.SmartDeviceGroup
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.drareza.model.TrustedDevice
import config.ServerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.NotificationHelper
import session.PagedEntities
import session.Resource
import session.SessionStore
import session.SingleLiveEvent

@HiltViewModel
class ControlsViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: SmartDeviceApi,
    val config: ServerConfig
): BaseViewModel() {
    /**
     * Set true on each change at the unit node. It is public and mutable, so callers can also
     * reset it.
     */
    val dataLoaded = MutableLiveData<Boolean>()
    val dataLoadedLive: LiveData<Boolean> = dataLoaded

    /**
     * The same URL serves attach and remove, so both reach the same database instance.
     */
    private var databaseUrl = "https://realtime-data.example/"

    private val groupsResult = SingleLiveEvent<Resource<PagedEntities<SmartDeviceGroup>>>()
    val groupsResultLive: LiveData<Resource<PagedEntities<SmartDeviceGroup>>> = groupsResult

    /**
     * Plain MutableLiveData rather than SingleLiveEvent, so a newly attached observer receives the
     * latest status result.
     */
    private val deviceCommand = MutableLiveData<Resource<PagedEntities<SmartDevice>>>()
    val deviceCommandLive: LiveData<Resource<PagedEntities<SmartDevice>>> = deviceCommand

    private val trustedDevicesResult = SingleLiveEvent<Resource<PagedEntities<TrustedDevice>>>()
    val trustedDevicesResultLive: LiveData<Resource<PagedEntities<TrustedDevice>>>
        = trustedDevicesResult

    private val deviceRegistration = SingleLiveEvent<Resource<PagedEntities<TrustedDevice>>>()
    val deviceRegistrationLive: LiveData<Resource<PagedEntities<TrustedDevice>>>
        = deviceRegistration

    /**
     * One instance is shared by attach and remove; removeEventListener matches it by object
     * identity.
     */
    private var unitListener = object : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            dataLoaded.postValue(true)
        }

        override fun onCancelled(databaseError: DatabaseError) {
            Log.e("Smart Controls", "loadPost:onCancelled", databaseError.toException())
        }
    }

    /**
     * Adds the listener at tag/condo-units/<unit id>, and it stays attached until
     * removeUnitListener runs.
     */
    fun attachUnitListener() {
        val database = FirebaseDatabase.getInstance(databaseUrl)
        val unitRef = database.reference
            .child(config.tag)
            .child("condo-units")

        val session = sessionStore.session
        unitRef
            .child(session?.unit?.id.toString())
            .addValueEventListener(unitListener)
    }

    /**
     * Registers this installation as a trusted device under the unit and the authenticated
     * account. Nothing is sent when there is no session. The installation id comes from the secure
     * store.
     */
    fun registerDevice() {
        val installationId = sessionStore.getSecureStringOrEmpty("SessionStore.INSTALLATION_ID")
        val session = sessionStore.session
        if (session != null) {
            val deviceBody = JsonObject()
            deviceBody.addProperty("displayName", session.residentAccount.userName)
            deviceBody.addProperty("associationCode", "")
            deviceBody.addProperty("modelName", NotificationHelper.deviceModelName())
            deviceBody.addProperty("modelNumber", Build.MODEL)
            deviceBody.addProperty("authMethod", "NONE")
            deviceBody.addProperty("installationId", installationId)

            enqueueCall(
                deviceRegistration, apiService.createTrustedDevice(
                    config.condoId,
                    session.unit?.id!!,
                    session.authentication.id,
                    deviceBody
                )
            )
        }
    }

    fun loadGroups() {
        val session = sessionStore.session
        enqueueCall(groupsResult, apiService.getSmartDeviceGroups(
            config.condoId,
            session?.unit?.id!!
        ))
    }

    /**
     * Lists trusted devices filtered by this installation's stored id, and skips the request
     * without a session.
     */
    fun loadTrustedDevices() {
        val installationId = sessionStore.getSecureStringOrEmpty("SessionStore.INSTALLATION_ID")
        val session = sessionStore.session
        if (session != null) {
            enqueueCall(trustedDevicesResult, apiService.getTrustedDevices(
                config.condoId,
                session.unit?.id!!,
                session.authentication.id,
                installationId!!
            ))
        }
    }

    /**
     * Locks use locked/unlocked and everything else uses on/off. For example, a LOCK with status
     * true sends {"id":<id>,"data":"{\"status\":\"locked\"}"}, with data as a JSON string.
     */
    fun setDeviceStatus(device: SmartDevice, status: Boolean) {
        val session = sessionStore.session
        val statusValue = JsonObject()

        if (device.deviceType == "LOCK") {
            statusValue.addProperty("status",
                (if (status) "locked" else "unlocked"))
        } else {
            statusValue.addProperty("status",
                (if (status) "on" else "off"))
        }

        val setValue = JsonObject()
        setValue.addProperty("id", device.id)
        setValue.addProperty("data",
            Gson().toJson(statusValue))

        // Always uses the unit-level endpoint; no group routing happens here.
        enqueueCall(deviceCommand, apiService.updateSmartDevice(
            config.condoId,
            session?.unit?.id!!,
            device.id,
            setValue
        ))
    }

    /**
     * Rebuilds the path from the current session, so the unit id must match the one used at attach
     * time for the listener to be found.
     */
    fun removeUnitListener() {
        val database = FirebaseDatabase.getInstance(databaseUrl)
        database.reference
            .child(config.tag)
            .child("condo-units")
            .child(sessionStore.session?.unit?.id.toString())
            .removeEventListener(unitListener)
    }
}
