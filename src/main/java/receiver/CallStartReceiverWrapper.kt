package receiver

import app.callback.MessageCallback
import app.notice.CallStateChangedEvent
import comelit.CallStartReceiver

/** Message 3 of the module service (a call started) for the call start receiver. */
class CallStartReceiverWrapper(val receiver: CallStartReceiver?) : MessageCallback {
    override fun handle(obj: Any?) {
        if (obj is CallStateChangedEvent) {
            receiver?.onCallStart(obj)
        }
    }
}
