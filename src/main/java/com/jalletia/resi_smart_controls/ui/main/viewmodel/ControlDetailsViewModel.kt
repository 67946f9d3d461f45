/*
 * Backs a single smart-device detail screen: it holds the chosen device and an optional group, and
 * exposes a separate result stream for each kind of request. Requests either fetch, refresh or
 * stop the device, or send a control change. Each one goes to the booking endpoint when groupId is
 * nonzero and to the plain device endpoint otherwise. A realtime database listener on the
 * session's unit, together with a zero-length timer, tells the screen when it may update.
 * selectDevice must run before any request, and the listener is detached in onCleared.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.SmartDeviceApi
import automation.SmartDevice
import app.ui.base.BaseViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import config.ServerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.PagedEntities
import session.Resource
import session.SessionStore
import session.SingleLiveEvent

@HiltViewModel
class ControlDetailsViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: SmartDeviceApi,
    private val config: ServerConfig
): BaseViewModel() {
    /**
     * Posted true on every change at the watched unit node; it carries nothing about what changed.
     */
    private val canUpdateState = SingleLiveEvent<Boolean>()
    val canUpdate: LiveData<Boolean> = canUpdateState

    /**
     * With a zero duration there is no real countdown: onFinish follows start almost at once and
     * posts canUpdate = true. timerStatus is declared below but is only read inside onFinish,
     * which runs after construction.
     */
    private val refreshTimer = object: CountDownTimer(0, 500) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            timerStatus.postValue(TimerStatus(canUpdate = true))
        }
    }

    private val timerStatus = MutableLiveData<TimerStatus>()
    val timerStatusLive : LiveData<TimerStatus> = timerStatus

    /**
     * selectDevice sets these two together. Every request reads selectedDeviceId, which stays 0
     * until a device is selected.
     */
    var selectedDevice = MutableLiveData<SmartDevice>()
    var selectedDeviceId = 0L
    /**
     * Routes requests: any nonzero value sends each call to the booking variant scoped to that
     * group, and 0 sends it to the unit-level device endpoint.
     */
    var groupId = 0L

    /**
     * Each request kind has its own stream, so observers can tell a fetch, a control update, a
     * stop and a refresh apart.
     */
    private val deviceUpdates = SingleLiveEvent<Resource<PagedEntities<SmartDevice>>>()
    val deviceUpdatesLive: LiveData<Resource<PagedEntities<SmartDevice>>> = deviceUpdates

    private val controlUpdates = SingleLiveEvent<Resource<PagedEntities<SmartDevice>>>()
    val controlUpdatesLive: LiveData<Resource<PagedEntities<SmartDevice>>> = controlUpdates

    private val statusUpdates = SingleLiveEvent<Resource<PagedEntities<SmartDevice>>>()
    val statusUpdatesLive: LiveData<Resource<PagedEntities<SmartDevice>>> = statusUpdates

    private val modeUpdates = SingleLiveEvent<Resource<PagedEntities<SmartDevice>>>()
    val modeUpdatesLive: LiveData<Resource<PagedEntities<SmartDevice>>> = modeUpdates

    private var observedUnitRef: DatabaseReference? = null
    private var observedUnitListener: ValueEventListener? = null

    /**
     * Watches tag/condo-units/<unit id> and signals canUpdate whenever that node reports data,
     * including the first delivery after attaching.
     */
    fun observeUnit() {
        val database = FirebaseDatabase.getInstance("https://realtime-data.example/")
        val unitRef = database.reference
            .child(config.tag)
            .child("condo-units")

        val unitListener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                canUpdateState.postValue(true)
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Log.e("Smart Controls", "loadPost:onCancelled", databaseError.toException())
            }
        }

        // Dropping any earlier registration first means repeated calls leave exactly one listener
        // on the unit node.
        removeUnitListener()
        val session = sessionStore.session
        val unitQuery = unitRef
            .child(session?.unit?.id.toString())
        unitQuery.addValueEventListener(unitListener)
        // The exact reference and listener are kept so removeUnitListener can detach them later,
        // even if the session changes.
        observedUnitRef = unitQuery
        observedUnitListener = unitListener
    }

    private fun removeUnitListener() {
        val listener = observedUnitListener
        if (listener != null) observedUnitRef?.removeEventListener(listener)
        observedUnitRef = null
        observedUnitListener = null
    }

    /**
     * Detaching here stops the database from posting into this ViewModel after it is cleared.
     */
    override fun onCleared() {
        removeUnitListener()
        super.onCleared()
    }

    /**
     * Fetches the selected device into deviceUpdates. A session with a unit id is required;
     * otherwise the !! throws a NullPointerException, and the same holds for every request below.
     */
    fun refreshDeviceUpdates() {
        val session = sessionStore.session
        if (groupId != 0L) {
            enqueueCall(deviceUpdates, apiService.getBookingSmartDevice(
                config.condoId,
                session?.unit?.id!!,
                groupId,
                selectedDeviceId
            ))
        } else enqueueCall(deviceUpdates, apiService.getSmartDevice(
            config.condoId,
            session?.unit?.id!!,
            selectedDeviceId
        ))
    }

    /**
     * Calls the refresh endpoint and delivers its result through modeUpdates.
     */
    fun refreshModeUpdates() {
        val session = sessionStore.session
        if (groupId != 0L) {
            enqueueCall(modeUpdates, apiService.refreshBookingSmartDevice(
                config.condoId,
                session?.unit?.id!!,
                groupId,
                selectedDeviceId
            ))
        } else enqueueCall(modeUpdates, apiService.refreshSmartDevice(
            config.condoId,
            session?.unit?.id!!,
            selectedDeviceId
        ))
    }

    /**
     * Despite its name, this calls the stop endpoint and reports through statusUpdates.
     */
    fun refreshStatusUpdates() {
        val session = sessionStore.session
        if (groupId != 0L) {
            enqueueCall(statusUpdates, apiService.stopBookingSmartDevice(
                config.condoId,
                session?.unit?.id!!,
                groupId,
                selectedDeviceId
            ))
        } else enqueueCall(statusUpdates, apiService.stopSmartDevice(
            config.condoId,
            session?.unit?.id!!,
            selectedDeviceId
        ))
    }

    fun selectDevice(device: SmartDevice) {
        selectedDevice.value = device
        selectedDeviceId = device.id
    }

    /**
     * Cancelling before starting keeps only one pending onFinish per restart.
     */
    fun restartTimer() {
        refreshTimer.cancel()
        refreshTimer.start()
    }

    companion object {
        /**
         * Sends one key/value change for the selected device. The value travels as a JSON string
         * inside data: for example, key "brightness", longValue 80 and device 5 give
         * {"id":5,"data":"{\"brightness\":80}"}.
         */
        fun ControlDetailsViewModel.sendUpdate(
            key: String,
            value: String? = null,
            longValue: Long? = null
        ) {
            val session = sessionStore.session
            val jsonObject = JsonObject()
            if (longValue != null) {
                jsonObject.addProperty(key, longValue)
            }
            // If both value and longValue are given, this second addProperty replaces the number,
            // since JsonObject keeps one entry per name.
            if (value != null) {
                jsonObject.addProperty(key, value)
            }
            val setValue = JsonObject()
            setValue.addProperty("id", selectedDeviceId)
            setValue.addProperty("data", Gson().toJson(jsonObject))
            // Uses the same group routing as the other requests, with the result going to
            // controlUpdates.
            if (groupId != 0L) {
                enqueueCall(
                    controlUpdates, apiService.updateBookingSmartDevice(
                        config.condoId,
                        session?.unit?.id!!,
                        groupId,
                        selectedDeviceId,
                        setValue
                    )
                )
            } else {
                enqueueCall(
                    controlUpdates, apiService.updateSmartDevice(
                        config.condoId,
                        session?.unit?.id!!,
                        selectedDeviceId,
                        setValue
                    )
                )
            }
        }
    }

    /**
     * The only value posted here is canUpdate = true, from the timer's onFinish.
     */
    data class TimerStatus(val canUpdate: Boolean = false)
}
