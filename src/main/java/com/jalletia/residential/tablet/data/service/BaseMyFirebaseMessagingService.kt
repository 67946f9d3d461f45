/*
 * Handles Firebase push messages and token updates, using a Hilt-injected SessionStore. A push is
 * acted on only when a user is stored and the data payload is not empty. Call pushes go to
 * intercomIncoming when the Comelit flag is "true". Every other acted-on push becomes a
 * notification that opens MainActivity with the push type. intercomIncoming does nothing here and
 * is meant for subclasses.
 */
package com.jalletia.residential.tablet.data.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jalletia.residential.othctablet.R
import com.jalletia.residential.tablet.ui.main.view.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.AppLogger as AppLogs
import session.NotificationHelper
import session.SessionStore

@AndroidEntryPoint
abstract class BaseMyFirebaseMessagingService : Hilt_BaseMyFirebaseMessagingService() {

    @Inject
    lateinit var sessionStore: SessionStore

    init {
        Log.e("HELP PLS", " FIREBASE INITIALIZED")
    }

    /**
     * The text shown is the notification title, so a push without a title posts nothing.
     */
    private fun createNotification(message: String?, messageType: String?) {
        Log.e("GOT MESSAGE", "processing message $message")
        AppLogs.logger.info { "processing message $message" }
        AppLogs.logger.info { "processing message type: $messageType" }

        if (message == null) return

        val settingsIntent = Intent(this, MainActivity::class.java)
        settingsIntent
            .putExtra(
                "BUNDLE_ARGS_NOTIFICATION_TYPE",
                messageType,
            )
        settingsIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        // A request code taken from the clock gives each notification its own PendingIntent, so a
        // later push cannot reuse an earlier one's type extra.
        val pIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            settingsIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationHelper.buildNotification(
            this,
            pIntent,
            getString(R.string.app_name),
            message,
            true,
            false,
            true
        )

        val mNotifyMgr = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        mNotifyMgr.notify(
            (System.currentTimeMillis() and 0x7fffffff).toInt(), // Generate a positive unique ID number
            notification
        )
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("HELP", "Received push notification = $remoteMessage")
        Log.e("dataChat", remoteMessage.data.toString())
        // The JSON is built only for logging, and any failure is swallowed so handling goes on.
        try {
            val jsonObject: String = Gson().toJson(remoteMessage.data)
            Log.e("JSON_OBJECT", jsonObject)
        } catch (e: Exception) {

        }
        val user = sessionStore.getSecureStringOrEmpty("SessionStore.USER_DATA")
        if (!user.isNullOrEmpty() && remoteMessage.data.isNotEmpty()) {
            // contains on the data map checks keys, so any payload with a "call-id" key counts as
            // a call.
            if (remoteMessage.data["event"] == "incoming-call" ||
                remoteMessage.data.contains("call-id")
            ) {
                val comelit = sessionStore.getPlainString("SessionStore.IS_COMELIT_ENABLED")
                // Only the exact string "true" routes to the intercom; any other value falls
                // through to a normal notification.
                if (comelit == "true") {
                    intercomIncoming(remoteMessage)
                    return
                }
            }
            createNotification(
                remoteMessage.notification?.title,
                remoteMessage.data[TYPE]
            )
        }
    }

    /**
     * Empty by default, so in this class call pushes with the flag set produce no notification.
     */
    open fun intercomIncoming(remoteMessage: RemoteMessage) {

    }

    override fun onNewToken(token: String) {
        Log.e("HELP", "New Token: $token")
        val logger = AppLogs.logger
        logger.trace { "New Token: $token" }
        // The new token is saved and marked as needing an update as two plain strings.
        sessionStore.putPlainString("SessionStore.DEVICE_TOKEN", token)
        sessionStore.putPlainString("SessionStore.NEED_TO_UPDATE_TOKEN", "true")
    }

    companion object {
        const val TYPE = "pushMessageType"
    }
}
