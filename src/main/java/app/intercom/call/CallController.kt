package app.intercom.call

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import callback.CallListener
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
import receiver.CallStartReceiverWrapper
import session.SessionStore
import app.vip.VipSystemManager
import java.util.concurrent.ExecutorService

/**
 * Drives one call session through a single ComelitHandler built at construction and reused by
 * every startCall.
 */
class CallController(context: Context?, request: CallRequest, sessionStore: SessionStore) {

    /**
     * Disconnects an ongoing call.
     *
     * @param force Whether to force disconnect the call even if the call UI is shown. Default is `false`.
     */
    fun disconnect(force: Boolean = false) {
        logger.p { "Comelit Disconnect from intercomManager Force: $force, Call UI: $callUiShown" }
        // skipped while the call UI is shown, unless forced
        if (force || !callUiShown) {
            comelitLogger.p(DisconnectLogMessage)
            CallService.getInstance(handler.context).disconnect()
        }
    }

    internal val request: CallRequest
    var callUiShown = false
    /**
     * Created once in init. Each startCall overwrites its listener, call target and receivers.
     */
    private val handler: ComelitHandler

    init {
        this.request = request
        handler = ComelitHandler(sessionStore, request, context, null)
    }

    fun startCall(doCall: String, listener: CallListener) {
        // Cleared so a UI flag left from an earlier call cannot block a non-forced disconnect.
        callUiShown = false
        val handler = handler
        handler.listener = listener
        // A missing token becomes an empty string, which the log line below reports as "none".
        handler.deviceToken = handler.sessionStore.getString("SessionStore.DEVICE_TOKEN") ?: ""
        val host = handler.sessionStore.getString("SessionStore.COMELIT_HOST")
        val portValue = handler.sessionStore.getString("SessionStore.COMELIT_PORT")
        // A missing or empty port gives 0. A non-numeric value makes toInt throw
        // NumberFormatException.
        val port = if (portValue != null && portValue != "") {
            portValue.toInt()
        } else {
            0
        }
        val activation = handler.sessionStore.getString("SessionStore.COMELIT_ACTIVATE")
        Log.e(
            "COMELIT",
            "Token: ${if (handler.deviceToken.isEmpty()) "none" else "set"}, Comelit Host: $host, Port: $port, " +
                    "Activation: ${if (activation == null) "none" else "set"}"
        )
        handler.doCall = doCall
        // The handler doubles as its own connection listener, so ConnectParams reads it back from
        // there.
        handler.connectionListener = handler
        handler.callStartReceiver = CallStartReceiver(handler.context, true)
        ProcessLifecycleOwner.get().lifecycle.addObserver(handler)
        val audioSettings = AudioSettings(3, 120, true, false, true, 32767, 1.0f, 1.0f, null)
        val connectionListener = handler.connectionListener
        val deviceToken = handler.deviceToken
        val callRequest = handler.request
        val useIntercom = callRequest.useIntercom
        val videoSetting = handler.videoSetting
        val params = ConnectParams(
            host, port, activation, connectionListener, deviceToken, useIntercom, true,
            60, videoSetting, 60, videoSetting, audioSettings, null
        )
        // The start receiver is installed on the service only when the intercom path is off.
        if (!useIntercom) {
            val service = CallService.getInstance(callRequest.context)
            val receiver = handler.callStartReceiver
            Log.i("CGModule", "setCallStartReceiver $receiver")
            service.callStartReceiver = receiver
            // Key 3 is first cleared, then refilled with a wrapper around the receiver just set.
            service.receivers.remove(3)
            service.receivers[3] = CallStartReceiverWrapper(service.callStartReceiver)
        }
        if (handler.pendingCall == null) {
            if (Build.VERSION.SDK_INT >= 29) {
                val service = CallService.getInstance(handler.request.context)
                // Stays ERROR when there is no module connection or VIP manager, which leads to a
                // plain connect.
                var status = VipSystemManager.Status.ERROR
                val connection = service.moduleConnection
                if (connection != null) {
                    val vipManager = connection.service.vipManager
                    if (vipManager != null) {
                        vipManager.client.library.getLibraryStatus()
                        status = vipManager.status
                    }
                }
                // With VIP already connected, the old connection is dropped first. An empty doCall
                // then only disconnects and never reconnects.
                if (status == VipSystemManager.Status.VIP_CONNECTED) {
                    val currentConnection = CallService.getInstance(handler.request.context).moduleConnection
                    if (currentConnection != null) {
                        currentConnection.service.disconnect(false)
                    }
                    if (doCall.isNotEmpty()) {
                        CallService.getInstance(handler.request.context).connect(params)
                    }
                } else {
                    CallService.getInstance(handler.request.context).connect(params)
                }
            } else {
                CallService.getInstance(handler.request.context).connect(params)
            }
        } else {
            comelitLogger.p(PendingCallLogMessage)
            val powerManager = handler.request.context.getSystemService("power") as PowerManager
            // The wake lock is taken only while the screen is off. The timeout releases it even if
            // nothing else does.
            if (!powerManager.isInteractive) {
                // screen-dim wake lock that also wakes the device
                val lock: PowerManager.WakeLock? = powerManager.newWakeLock(268435462, "intercom:notificationLock")
                handler.wakeLock = lock
                lock?.acquire(handler.wakeLockTimeout)
            }
            // One callback instance serves whichever launch task runs below.
            val callback = PendingCallCallback(handler)
            val pendingRequest = handler.request
            if (pendingRequest.useIntercom) {
                val service = CallService.getInstance(pendingRequest.context)
                val pendingCall = handler.pendingCall!!
                val task = LaunchWithoutUiTask(service, pendingCall, callback, true)
                (CallService.executorHolder.executor as ExecutorService).execute(task)
            } else {
                comelitLogger.p(ExternalUiLogMessage)
                val intent = Intent(handler.request.context, ExternalUICallActivity::class.java)
                intent.putExtra("softwareDecode", true)
                // new task, clear top
                intent.addFlags(335544320)
                val service = CallService.getInstance(handler.request.context)
                val connection = service.moduleConnection
                if (connection != null) {
                    val moduleService = connection.service
                    // new task
                    intent.addFlags(268435456)
                    moduleService.callIntent = intent
                }
                service.callIntent = intent
                val launchService = CallService.getInstance(handler.request.context)
                val pendingCall = handler.pendingCall!!
                val task = LaunchWithUiTask(launchService, pendingCall, callback, true)
                (CallService.executorHolder.executor as ExecutorService).execute(task)
            }
            // Cleared after the task is queued, since the task already holds the call. A later
            // startCall then connects instead of relaunching.
            handler.pendingCall = null
        }
    }
}
