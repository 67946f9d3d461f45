/*
 * Turns a call push into an incoming intercom call. It marks the call UI as not shown, gets the
 * CallService instance, and records that ModuleService was started by a push. Then it stores the
 * message as the handler's call info and runs IncomingCallTask on the shared executor.
 */
package com.jalletia.residential.tablet.data.service

import android.util.Log
import app.call2.CallService
import com.bratetix.module.ModuleService
import com.google.firebase.messaging.RemoteMessage
import container.AppContainer
import dagger.hilt.android.AndroidEntryPoint
import dispatch.IncomingCallTask
import app.intercom.call.CallController
import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {
    @Inject
    lateinit var intercomManager: CallController

    override fun intercomIncoming(remoteMessage: RemoteMessage) {
        Log.e("INCOMING INTERCOM", remoteMessage.toString())
        intercomManager.apply {
            callUiShown = false
            CallService.getInstance(request.context)
            ModuleService.startedByCallPush = true
            // Set before the task is queued, so IncomingCallTask can read this message.
            handler.callInfo = remoteMessage
            AppContainer.getInstance().executor.execute(IncomingCallTask(this))
        }
    }
}
