/*
 * Settings for one call: context, intercom flag, content intent, wake flag, timeout.
 */
package app.intercom.call

import android.app.PendingIntent
import android.content.Context

class CallRequest(
    val context: Context,
    val useIntercom: Boolean,
    val contentIntent: PendingIntent,
    val wakeScreen: Boolean,
    val timeoutMillis: Long
)
