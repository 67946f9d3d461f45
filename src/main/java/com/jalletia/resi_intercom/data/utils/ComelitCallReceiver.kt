/*
 * Turns a call-response broadcast into an open call screen. onReceive copies the decode flag, call
 * direction and description from the extras into the fields. When a response action is present, it
 * forwards them with that action to ExternalUICallActivity in a new task. It then closes system
 * dialogs below Android 12 and stops ComelitHelperService.
 */
package com.jalletia.resi_intercom.data.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cc.receiverLogger
import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity
import android.os.Build
import app.call.CallDirection

class ComelitCallReceiver : BroadcastReceiver() {

    /**
     * These fields are overwritten by each broadcast that has extras; the defaults only hold
     * before the first one.
     */
    var softwareDecode = true
    var callDescription = ""
    var callDirection: CallDirection? = null

    override fun onReceive(context: Context?, intent: Intent?) {

        val bundle = intent?.extras
        // A broadcast without extras is ignored, so the helper service is not stopped either.
        if (intent == null || bundle == null) {
            return
        }

        val userAction =
            intent.getStringExtra("BUNDLE_ARGS_CALL_RESPONSE_ACTION_KEY")
        // The casts need softwareDecode and callDescription present with these types, or they
        // throw; callDirection may be absent and becomes null.
        softwareDecode = bundle["softwareDecode"] as Boolean
        callDirection = bundle["callDirection"] as CallDirection?
        callDescription = bundle["callDescription"] as String

        if (userAction != null) {
            receiverLogger.info { "[ComelitCallReceiver] External Incoming Call" }
            val openIntercomActivityIntent = Intent(context, ExternalUICallActivity::class.java)
            openIntercomActivityIntent.putExtra("softwareDecode", softwareDecode)
            openIntercomActivityIntent.putExtra("callDescription", callDescription)
            openIntercomActivityIntent.putExtra("callDirection", callDirection)
            openIntercomActivityIntent.putExtra("callAction", userAction)
            openIntercomActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context!!.startActivity(openIntercomActivityIntent)
        }

        val closeDialog =
            Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // Apps targeting Android 12 may no longer close the system dialogs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) context!!.sendBroadcast(closeDialog)

        context!!.stopService(
            Intent(
                context,
                ComelitHelperService::class.java
            )
        )
    }
}
