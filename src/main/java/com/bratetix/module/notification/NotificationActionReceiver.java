/*
 * Handles broadcasts sent to this receiver: an intent whose action is the hang-up string tells the
 * shared CallService instance to disconnect, and any other action, including none, is only logged.
 */
package com.bratetix.module.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.call2.CallService;

public class NotificationActionReceiver  extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        Log.i("NotificationActionRcvr", "NotificationActionReceiver received something");

        // The null check comes first, so an intent without an action goes to the else branch
        // instead of throwing.
        if(action != null && action.equals("com.bratetix.module.notification.hangup")) {
            Log.i("NotificationActionRcvr", "hang-up received");
            // This is the same CallService instance that CallActivity and CfpActivity get their
            // presenter from.
            CallService.getInstance(context.getApplicationContext()).disconnect();

        } else {
            Log.i("NotificationActionRcvr", "no recognized action.... received "+action);
        }
    }

}
