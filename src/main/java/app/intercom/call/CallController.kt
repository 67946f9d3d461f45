/*
 * Runs one intercom call session through a handler that the constructor builds from the session
 * store and the request. startCall reads host, port, token and activation from the store, wires
 * listeners onto the handler and the CallService singleton, then either opens a new connection or
 * launches the call already pending on the handler. disconnect and releaseCall act on CallService
 * afterwards. callUiShown is reset by every startCall and blocks non-forced disconnects, so it
 * must be set to true after startCall for that block to take effect.
 */
package app.intercom.call

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.call2.AudioSettings
import app.call2.CallService
import app.call2.ConnectParams
import app.call2.LaunchWithUiTask
import app.call2.LaunchWithoutUiTask
import com.jalletia.resi_intercom.data.utils.ComelitHandler
import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity
import comelit.CallStartReceiver
import comelit.DisconnectLogMessage
import comelit.ExternalUiLogMessage
import comelit.PendingCallCallback
import comelit.PendingCallLogMessage
import comelit.logger as comelitLogger
import intercom.IntercomCallback
import receiver.CallStartReceiverWrapper
import session.SessionStore
import app.vip.VipSystemManager

/**
 * The context argument may be null; the request's own context is then used.
 */
class CallController(context: Context?, request: CallRequest, sessionStore: SessionStore) {

    /**
     * Disconnects an ongoing call.
     *
     * @param force Whether to force disconnect the call even if the call UI is shown. Default is `false`.
     */
    fun disconnect(force: Boolean = false) {
        logger.info { "Comelit Disconnect from intercomManager Force: $force, Call UI: $callUiShown" }
        // skipped while the call UI is shown, unless forced
        if (force || !callUiShown) {
            comelitLogger.info(DisconnectLogMessage)
            CallService.getInstance(handler.context).disconnect()
        }
    }

    /** Ends the current call, if any (the app's call screen, once it closed). */
    fun releaseCall() {
        CallService.getInstance(handler.context).currentCall?.endCall()
    }

    internal val request: CallRequest
    /**
     * False after each startCall; while true, disconnect() without force does nothing.
     */
    var callUiShown = false
    /**
     * Built once per controller and reused by every startCall, so listeners, receivers and modes
     * set on it replace those of an earlier call.
     */
    val handler: ComelitHandler

    init {
        this.request = request
        // A null context falls back to request.context; the last argument is passed as null.
        handler = ComelitHandler(sessionStore, request, context ?: request.context, null)
    }

    fun startCall(doCall: String, listener: IntercomCallback?) {
        callUiShown = false
        val handler = handler
        handler.callListener = listener
        // A missing token becomes an empty string, which the log below reports as "none".
        handler.deviceToken = handler.sessionStore.getString("SessionStore.DEVICE_TOKEN") ?: ""
        val host = handler.sessionStore.getString("SessionStore.COMELIT_HOST")
        val portValue = handler.sessionStore.getString("SessionStore.COMELIT_PORT")
        // A missing or empty port gives 0, and "8080" gives 8080. A non-numeric value makes toInt
        // throw NumberFormatException, which ends startCall before anything is registered with the
        // lifecycle or CallService.
        val port = if (portValue != null && portValue != "") {
            portValue.toInt()
        } else {
            0
        }
        val activation = handler.sessionStore.getString("SessionStore.COMELIT_ACTIVATE")
        // Token and activation are logged only as set or none; host and port are logged in full.
        Log.e(
            "COMELIT",
            "Token: ${if (handler.deviceToken.isEmpty()) "none" else "set"}, Comelit Host: $host, Port: $port, " +
                    "Activation: ${if (activation == null) "none" else "set"}"
        )
        handler.mode = doCall
        // The handler is its own listener, so the connection listener placed in ConnectParams is
        // the handler itself.
        handler.listener = handler
        // A fresh receiver for each call; it is attached to the service below only when
        // useIntercom is false.
        handler.callStartReceiver = CallStartReceiver(handler.context, true)
        ProcessLifecycleOwner.get().lifecycle.addObserver(handler)
        val audioSettings = AudioSettings(3, 120, true, false, true, 32767, 1.0f, 1.0f)
        val connectionListener = handler.listener
        val deviceToken = handler.deviceToken
        val callRequest = handler.comelitConfig
        val useIntercom = callRequest.useIntercom
        val videoSetting = handler.videoSetting
        // params is used only in the branch where no call is pending.
        val params = ConnectParams(
            host, port, activation, connectionListener, deviceToken, useIntercom, true,
            60, videoSetting, 60, videoSetting, audioSettings
        )
        // Without intercom, slot 3 of the service callbacks is cleared and then refilled with a
        // wrapper around the receiver just set on the service.
        if (!useIntercom) {
            val service = CallService.getInstance(callRequest.context)
            val receiver = handler.callStartReceiver
            Log.i("CGModule", "setCallStartReceiver $receiver")
            service.callStartReceiver = receiver
            service.callbacks.remove(3)
            service.callbacks[3] = CallStartReceiverWrapper(service.callStartReceiver)
        }
        // With no pending call a connection is opened; otherwise the pending call is launched and
        // then cleared.
        if (handler.pendingCall == null) {
            // On API 29 and up the current connection state is checked first; older versions
            // always connect directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val service = CallService.getInstance(handler.comelitConfig.context)
                // Starts as ERROR, so a missing presenter or listener leads to the plain connect
                // in the else branch.
                var status: VipSystemManager.ConnectionState? = VipSystemManager.ConnectionState.ERROR
                val connection = service.presenter
                if (connection != null) {
                    val vipManager = connection.service.listener
                    if (vipManager != null) {
                        vipManager.engine.engine.getLibraryStatus()
                        status = vipManager.state
                    }
                }
                // If already connected, the old connection is dropped and a new one opens only
                // when doCall is non-empty. For example, doCall "" only disconnects.
                if (status == VipSystemManager.ConnectionState.VIP_CONNECTED) {
                    val currentConnection = CallService.getInstance(handler.comelitConfig.context).presenter
                    if (currentConnection != null) {
                        currentConnection.service.disconnect(false)
                    }
                    if (doCall.isNotEmpty()) {
                        CallService.getInstance(handler.comelitConfig.context).connect(params)
                    }
                } else {
                    CallService.getInstance(handler.comelitConfig.context).connect(params)
                }
            } else {
                CallService.getInstance(handler.comelitConfig.context).connect(params)
            }
        } else {
            comelitLogger.info(PendingCallLogMessage)
            val powerManager = handler.comelitConfig.context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // A wake lock is taken only while the screen is not interactive.
            if (!powerManager.isInteractive) {
                // screen-dim wake lock that also wakes the device
                val lock: PowerManager.WakeLock? = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "intercom:notificationLock")
                handler.wakeLock = lock
                // acquire with a timeout releases the lock on its own after handler.sessionTimeout
                // milliseconds.
                lock?.acquire(handler.sessionTimeout.toLong())
            }
            // One callback, handed to whichever launch task runs.
            val callback = PendingCallCallback(handler)
            val pendingRequest = handler.comelitConfig
            // With intercom the pending call runs without UI; otherwise an external UI activity
            // intent is built and the call launches with UI. Both tasks run on CallService's
            // executor.
            if (pendingRequest.useIntercom) {
                val service = CallService.getInstance(pendingRequest.context)
                // The !! relies on the null check at the start of this branch; pendingCall is not
                // cleared until the end.
                val pendingCall = handler.pendingCall!!
                val task = LaunchWithoutUiTask(service, pendingCall, callback, true)
                CallService.executor.executor.execute(task)
            } else {
                comelitLogger.info(ExternalUiLogMessage)
                val intent = Intent(handler.comelitConfig.context, ExternalUICallActivity::class.java)
                intent.putExtra("softwareDecode", true)
                // new task, clear top
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val service = CallService.getInstance(handler.comelitConfig.context)
                val connection = service.presenter
                if (connection != null) {
                    val moduleService = connection.service
                    // new task
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The same intent object is also stored below as the service's
                    // externalCallIntent.
                    moduleService.callIntent = intent
                }
                service.externalCallIntent = intent
                val launchService = CallService.getInstance(handler.comelitConfig.context)
                val pendingCall = handler.pendingCall!!
                val task = LaunchWithUiTask(launchService, pendingCall, callback, true)
                CallService.executor.executor.execute(task)
            }
            // Cleared after the task is handed off, since the task holds its own reference. The
            // next startCall then connects fresh unless a new pending call is set.
            handler.pendingCall = null
        }
    }
}
