package comelit

import android.content.Context
import android.content.Intent
import android.os.Build
import app.notice.CallStateChangedEvent
import com.jalletia.resi_intercom.data.utils.ComelitHelperService

/**
 * Told when a call starts (message 3) while the app shows calls on its own screen: starts the helper
 * service that puts the call up full screen with Accept and Reject.
 */
class CallStartReceiver(val context: Context, val softwareDecode: Boolean) {

    fun onCallStart(event: CallStateChangedEvent) {
        val intent = Intent(context, ComelitHelperService::class.java)
        intent.putExtra("softwareDecode", softwareDecode)
        intent.putExtra("callDescription", event.callerName ?: "")
        intent.putExtra("callDirection", event.direction)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
