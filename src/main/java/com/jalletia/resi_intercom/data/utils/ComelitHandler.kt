/*
 * Reacts to the events of the call connection for one call request. On connect, it loads the door
 * and actuator entries of the selected system from the settings database. It then picks one by the
 * mode string, or asks the user to pick an external unit for a test call, queries that entry's
 * call state and reports it to callListener. Connection failures cancel the call notification and
 * report an error, and a rejected activation code also clears the stored activation value.
 * Disconnects report to the listener and release the wake lock. mode and callListener must be set
 * before the connection comes up, since onConnected reads both.
 */
package com.jalletia.resi_intercom.data.utils

import app.intercom.call.CallRequest
import android.content.Context
import android.os.PowerManager
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LifecycleObserver
import app.config.ConnectionConfig
import cc.HandlerCallback
import cc.handlerLogger
import com.bratetix.module.ModuleService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import comelit.CallStartReceiver
import container.AppContainer
import intercom.IntercomCallback
import java.util.LinkedList
import java.util.Locale
import dialog.DialogResultListener
import push.PushMessage
import app.dispatch.DispatchTask
import app.call2.CallService
import app.call2.ConnectionError
import app.call2.ConnectionListener
import app.call2.KeyValue
import w9.Scheduler
import session.SessionStore
import notifications.NotificationHelper

class ComelitHandler constructor(
    var sessionStore: SessionStore,
    var comelitConfig: CallRequest,
    var context: Context,
    unusedCallListener: IntercomCallback?
) : ConnectionListener, LifecycleObserver {

    var listener: ConnectionListener? = null
    var callback: HandlerCallback? = null
    var scheduler: Scheduler? = null
    var wakeLock: PowerManager.WakeLock? = null
    val sessionTimeout = 36000
    val retryDelayMillis = 60000L

    var mode = ""
    var callListener: IntercomCallback? = null
    var deviceToken = ""
    var callStartReceiver: CallStartReceiver? = null
    val videoSetting = 60
    /** Connection data of a pushed call, until it is connected for. */
    var pendingCall: ConnectionConfig? = null
    /** The call push being handled, and the push of a call notification the user tapped. */
    var callInfo: RemoteMessage? = null
    var pendingMessage: PushMessage? = null
    var pendingAction: String = ""

    companion object {

        /**
         * Cancels the notification with id 1338 and no tag; onConnectionFailed calls this for
         * every error.
         */
        fun cancelCallNotification(context: Context) {
            val notificationHelper =
                NotificationHelper(
                    context
                )
            // The module flag is read, but the notification is cancelled the same way either way.
            val moduleFlag = ModuleService.startedByCallPush
            notificationHelper.mManager.cancel(null, 1338)
        }
    }

    override fun onConnected() {
        handlerLogger.info { "COMELIT HANDLER: Connected" }
        callListener?.onConnected()
        // A DispatchTask holding this handler is posted to run one second later, before the door
        // and actuator lists are loaded.
        AppContainer.get().handler.postDelayed(
            DispatchTask(
                this
            ), 1000
        )

        Log.e("COMELIT", "Comelit Connected")

        // The list stays null when CallService has no presenter; otherwise it is at least an empty
        // list, even if the database is closed or no cursor comes back.
        var openDoorList: LinkedList<KeyValue>? = null
        val openDoorPresenter = CallService.getInstance(comelitConfig.context).presenter
        if (openDoorPresenter != null) {
            val database = openDoorPresenter.service.settings
            // Locking on the settings object keeps the closed check and the query together against
            // other code that synchronises on the same object.
            synchronized(database) {
                val doors = LinkedList<KeyValue>()
                openDoorList = doors
                if (!database.isClosed()) {
                    // The query selects the doors whose vip_id equals the id of the VIP system
                    // joined to the selected global system, sorted by name. If that subquery
                    // yields no row, the comparison with NULL matches nothing and the list stays
                    // empty.
                    val doorQuery = String.format(
                        "SELECT %s, %s FROM %s WHERE %s = (%s) ORDER BY %s ASC",
                        "id", "name", "vip_opendoor", "vip_id",
                        "SELECT vip_system.id FROM vip_system JOIN global_system ON vip_system.global_id = global_system.id WHERE global_system.selected = 1",
                        "name"
                    )
                    val cursor = database.db.rawQuery(doorQuery, null)
                    if (cursor != null) {
                        val idIndex = cursor.getColumnIndex("id")
                        val nameIndex = cursor.getColumnIndex("name")
                        // On an empty result, moveToFirst leaves the cursor after the last row, so
                        // the loop runs zero times.
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val id = cursor.getString(idIndex)
                            val name = cursor.getString(nameIndex)
                            doors.add(KeyValue(id, name))
                            cursor.moveToNext()
                        }
                        cursor.close()
                    }
                }
            }
        }

        // Mendapatkan daftar ActuatorDevices
        var actuatorList: LinkedList<KeyValue>? = null
        val actuatorPresenter = CallService.getInstance(comelitConfig.context).presenter
        if (actuatorPresenter != null) {
            val database = actuatorPresenter.service.settings
            synchronized(database) {
                val actuators = LinkedList<KeyValue>()
                actuatorList = actuators
                if (!database.isClosed()) {
                    // The selection is the same as the door query, but it reads vip_actuator.
                    val actuatorQuery = String.format(
                        "SELECT %s, %s FROM %s WHERE %s = (%s) ORDER BY %s ASC",
                        "id", "name", "vip_actuator", "vip_id",
                        "SELECT vip_system.id FROM vip_system JOIN global_system ON vip_system.global_id = global_system.id WHERE global_system.selected = 1",
                        "name"
                    )
                    val cursor = database.db.rawQuery(actuatorQuery, null)
                    if (cursor != null) {
                        val idIndex = cursor.getColumnIndex("id")
                        val nameIndex = cursor.getColumnIndex("name")
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val id = cursor.getString(idIndex)
                            val name = cursor.getString(nameIndex)
                            actuators.add(KeyValue(id, name))
                            cursor.moveToNext()
                        }
                        cursor.close()
                    }
                }
            }
        }

        Log.e("COMELIT", Gson().toJson(openDoorList))
        Log.e("COMELIT", Gson().toJson(actuatorList))

        var kv: KeyValue? = null

        // PARCEL searches the actuators, while MAIN and SIDE search the doors. Any other mode,
        // including the empty default, leaves kv null, so no call state is queried below.
        when (mode) {

            "PARCEL" -> {
                kv = findMatchingDevice(actuatorList, "PARCEL")
            }

            "MAIN" -> {
                kv = findMatchingDevice(openDoorList, "MAIN")
            }

            "SIDE" -> {
                kv = findMatchingDevice(openDoorList, "SIDE")
            }

            "TEST_CALL" -> {
                Log.e("Comelit Handler", "Do test Call")
                // When no presenter exists, the safe-call chain yields null, and this counts as an
                // empty list.
                val exUnitList = CallService.getInstance(comelitConfig.context).presenter?.service?.settings?.loadExternalUnitList()
                if (exUnitList.isNullOrEmpty()) {
                    Toast.makeText(context, "No Device to connect", Toast.LENGTH_LONG).show()
                } else {
                    // The dialog answers later, after the state check below has already run with
                    // kv still null. The chosen unit is then queried without passing its state to
                    // callListener, and a cancel disconnects instead.
                    callListener?.onSelectExternalUnit(exUnitList, object : DialogResultListener {
                        override fun onResult(buttonType: String?, position: Int, extra: Any?) {
                            if (buttonType == "cancel") {
                                handlerLogger.info { "COMELIT HANDLER: Test call cancelled" }
                                CallService.getInstance(context).disconnect()
                            } else  {
                                kv = extra as KeyValue?
                                if (kv != null && kv!!.key != null) {
                                    CallService.getInstance(context).queryCallState(kv!!.key!!)
                                }
                            }
                        }
                    })
                }
            }
        }

        // The state codes map as follows: 0 means the call ended, 1 the gate opened and 2 the call
        // started, and any other value reports nothing. The state is only queried while a
        // callListener is set.
        if (kv != null && kv!!.key != null) {
            val callService = CallService.getInstance(context)
            if (callListener != null) {
                val state = callService.queryCallState(kv!!.key!!)

                when (state) {
                    0 -> callListener?.onCallEnded()
                    1 -> callListener?.onGateOpened()
                    2 -> callListener?.onCallStarted()
                }
            }
        }
    }

    /**
     * Returns the first entry whose value contains the keyword once upper-cased with Locale.ROOT.
     * For example, a door named "Main gate" becomes "MAIN GATE" and matches MAIN, so keywords must
     * be upper-case. A null list or no match calls onNotConfigured and returns null.
     */
    fun findMatchingDevice(deviceList: List<KeyValue>?, keyword: String): KeyValue? {
        if (deviceList != null) {
            for (dev in deviceList) {
                val value = dev.value
                val upperCaseValue = value.uppercase(Locale.ROOT)
                if (upperCaseValue.contains(keyword)) {
                    return dev
                }
            }
        }
        callListener?.onNotConfigured()
        return null
    }

    override fun onConnectionFailed(error: ConnectionError) {
        handlerLogger.info { "COMELIT HANDLER: Error Receieved" }


        handlerLogger.error { "Comelit Error" }
        // The notification is cancelled for every error, including the ones the when below
        // ignores.
        cancelCallNotification(comelitConfig.context)

        when (error) {
            ConnectionError.GENERIC_ERROR -> {
                callListener?.onConnectionError()
                handlerLogger.error { "Generic Error" }
            }

            ConnectionError.ACTIVATION_CODE_ERROR -> {
                callListener?.onConnectionError()
                // The activation key is overwritten with an empty string, so the rejected value is
                // no longer kept.
                sessionStore.putPlainString("SessionStore.COMELIT_ACTIVATE", "")
                handlerLogger.error { "Activation Code Error" }
            }

            ConnectionError.CONNECTION_ERROR -> {
                callListener?.onConnectionError()
                handlerLogger.error { "Connection Error" }
            }

            else -> {}
        }
    }

    override fun onDisconnected() {
        handlerLogger.info { "COMELIT HANDLER: Disconnected" }
        callListener?.onDisconnected()
        releaseWakeLock()
    }

    fun releaseWakeLock() {
        handlerLogger.info { "Releasing wakelock called" }
        try {
            // The lock is only released while it is held, since releasing an unheld
            // reference-counted lock throws. If release throws anyway, the warning is logged and
            // the field keeps its lock.
            if (wakeLock != null && wakeLock?.isHeld == true) {
                wakeLock?.release()
                handlerLogger.info { "Held wakelock released" }
            }
            wakeLock = null
        } catch (ex: Exception) {
            handlerLogger.warn("Failed to release wakelock!!")
        }
    }
}
