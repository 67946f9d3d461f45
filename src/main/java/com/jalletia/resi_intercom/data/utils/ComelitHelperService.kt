/*
 * Turns a start request for an incoming call into a call screen. The start intent's extras
 * softwareDecode, callDirection and callDescription are copied into fields and then into every
 * intent built here. On Android O and later the service posts a high-priority call notification as
 * a foreground service. That notification's full-screen intent opens ExternalUICallActivity, and
 * its Accept and Reject actions send broadcasts to ComelitCallReceiver. On older versions the
 * service starts that activity directly after a one-second delay. A static instance reference is
 * set on the first handled start and cleared in onDestroy, so later starts return at once while a
 * service is alive.
 */
package com.jalletia.resi_intercom.data.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import app.call.CallDirection
import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity
import androidx.core.app.NotificationCompat
import container.AppContainer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mu.KLogger
import mu.KotlinLogging
import session.SessionStore
import app.intercom.call.CallRequest

@AndroidEntryPoint
class ComelitHelperService : Hilt_ComelitHelperService() {

    private val logger : KLogger = KotlinLogging.logger {}
    /**
     * These defaults are used when the start intent has no extras; otherwise they are overwritten
     * from the extras and passed on to every outgoing intent.
     */
    var softwareDecode : Boolean = true
    var callDirection : CallDirection? = null
    var caller : String = ""

    /**
     * Only its context is used here, to build the activity and broadcast intents.
     */
    @Inject
    lateinit var config: CallRequest

    @Inject
    lateinit var sessionStore : SessionStore

    companion object {
        private const val TAG = "ComelitHelperService"
        /**
         * Process-wide marker for the running service, non-null from the first handled start until
         * onDestroy.
         */
        private var instance: ComelitHelperService? = null
    }

    /**
     * Binding is not offered: returning null means clients can only start this service.
     */
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Log.e(TAG, ">>>>>Intercom: onStartCommand")

        // A second start while a service is alive is ignored, so the first call's data and
        // notification stay in place.
        if (instance != null) {
            return START_NOT_STICKY
        } else {
            instance = this
            val args = intent?.extras
            args?.let {
                // When extras are present, softwareDecode and callDescription must be set with
                // these types or the non-null casts throw; callDirection may be absent and then
                // stays null.
                softwareDecode = args["softwareDecode"] as Boolean
                callDirection = args["callDirection"] as CallDirection?
                caller = args["callDescription"] as String
                logger.debug { "Software Decode: " + softwareDecode + ", Caller: " + caller + ", Call Direction: " + callDirection?.name }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // uses fullscreenIntent
                val externalUI = Intent(config.context, ExternalUICallActivity::class.java)
                externalUI.putExtra("softwareDecode", softwareDecode)
                externalUI.putExtra("callDescription", caller)
                externalUI.putExtra("callDirection", callDirection)

                // The accept and reject intents target the same receiver and differ only in
                // extras, which Intent equality ignores; this is why the request codes below
                // differ.
                val inCallAccept = Intent(config.context, ComelitCallReceiver::class.java)
                inCallAccept.putExtra("BUNDLE_ARGS_CALL_RESPONSE_ACTION_KEY", "BUNDLE_ARGS_CALL_ACCEPT_ACTION")
                inCallAccept.putExtra("softwareDecode", softwareDecode)
                inCallAccept.putExtra("callDescription", caller)
                inCallAccept.putExtra("callDirection", callDirection)

                val inCallReject = Intent(config.context, ComelitCallReceiver::class.java)
                inCallReject.putExtra("BUNDLE_ARGS_CALL_RESPONSE_ACTION_KEY", "BUNDLE_ARGS_CALL_REJECT_ACTION")
                inCallReject.putExtra("softwareDecode", softwareDecode)
                inCallReject.putExtra("callDescription", caller)
                inCallReject.putExtra("callDirection", callDirection)

                // Request codes 1200, 1201 and 1202 keep the three PendingIntents apart, so
                // FLAG_UPDATE_CURRENT on one cannot replace another's extras.
                val fullScreenPendingIntent =
                    PendingIntent.getActivity(
                        config.context,
                        1200,
                        externalUI,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                val acceptPendingIntent =
                    PendingIntent.getBroadcast(
                        config.context,
                        1201,
                        inCallAccept,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                val rejectPendingIntent =
                    PendingIntent.getBroadcast(
                        config.context,
                        1202,
                        inCallReject,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )

                logger.debug { "LAUNCH EXTERNAL UI >> NOTIFICATION" }
                // The channel must exist before a notification is posted on it from O onward.
                createChannel()
                val builder = NotificationCompat.Builder(this, getVoIPChannelId())
                builder.setContentTitle("")
                builder.setContentText("Incoming Call..")
                // small icon
                builder.setSmallIcon(com.jalletia.resi_intercom.R.drawable.ic_call_white)
                // high priority
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                // call category
                builder.setCategory("call")
                builder.addAction(com.jalletia.resi_intercom.R.drawable.ic_call_white, "Accept", acceptPendingIntent)
                builder.addAction(com.jalletia.resi_intercom.R.drawable.ic_close_white, "Reject", rejectPendingIntent)
                // auto-cancel flag
                builder.setAutoCancel(true)
                // full-screen intent together with the high-priority flag
                builder.setFullScreenIntent(fullScreenPendingIntent, true)
                val notification: Notification = builder.build()
                // Notification id 1; posting through startForeground also makes this a foreground
                // service.
                startForeground(1, notification)
            } else {
                logger.debug { "LAUNCH EXTERNAL UI >> Comelit Helper Service" }
                // Before O there is no channel or full-screen intent, so the activity is launched
                // directly after 1000 ms on the shared handler. FLAG_ACTIVITY_NEW_TASK is required
                // because the launch does not come from an activity.
                AppContainer.instance().handler.postDelayed({
                    val intent = Intent(config.context, ExternalUICallActivity::class.java)
                    intent.putExtra("softwareDecode", softwareDecode)
                    intent.putExtra("callDescription", caller)
                    intent.putExtra("callDirection", callDirection)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    config.context.startActivity(intent)
                }, 1000L)
            }
            // After the system kills the process, the service is not restarted, since a restart
            // would carry no call data.
            return START_NOT_STICKY
        }
    }

    private fun createChannel() {
        val callName = "Intercom Calls"
        val callDescription = "Call Notifications"
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Channels exist only from O onward, and the importance given here is set when the channel
        // is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val callChannel = NotificationChannel(this.getVoIPChannelId(), callName, importance)
            callChannel.description = callDescription
            val mNotificationManager = getSystemService(NotificationManager::class.java)!!
            mNotificationManager.createNotificationChannel(callChannel)
        }
    }

    /**
     * For a package named a.b the id is "a.b.voip"; createChannel and the builder must use the
     * same id.
     */
    private fun getVoIPChannelId(): String {
        return this.packageName + ".voip"
    }

    override fun onDestroy() {
        Log.e(TAG, "onDestroy() called")
        // Clearing the marker lets the next start handle a new call.
        instance = null
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        Log.e(TAG, ">>>>>Intercom: onTaskRemoved() called")
        // Stopping the service when the app's task is removed leads to onDestroy, which resets
        // instance.
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }
}
