package app.dispatch

import android.content.Intent
import app.call2.CallService
import com.bratetix.module.ui.call.CallActivity
import com.jalletia.resi_intercom.data.utils.ComelitHandler
import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity

/**
 * Runs a second after the intercom connected: when the user came back through a call notification
 * (handler.pendingMessage), the running call's screen is brought to the front.
 */
class DispatchTask(val handler: ComelitHandler) : Runnable {
    override fun run() {
        handler.pendingMessage ?: return
        handler.pendingMessage = null
        CallService.getInstance(handler.context).currentCall ?: return
        val screen = if (handler.comelitConfig.useIntercom) CallActivity::class.java else ExternalUICallActivity::class.java
        val intent = Intent(handler.context, screen)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        handler.context.startActivity(intent)
    }
}
