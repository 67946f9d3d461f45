package dispatch

import android.os.Handler
import android.os.Looper
import app.config.ConnectionConfig
import app.intercom.call.CallController

/**
 * Handles a call push (handler.callInfo): the module service connects for that call (started from the main
 * thread, where the controller watches the app's lifecycle), and the call screen comes up when the call rings.
 */
class IncomingCallTask(val controller: CallController) : Runnable {
    override fun run() {
        val handler = controller.handler
        val message = handler.callInfo ?: return
        handler.callInfo = null
        handler.pendingCall = ConnectionConfig(message.data)
        Handler(Looper.getMainLooper()).post { controller.startCall("", handler.callListener) }
    }
}
