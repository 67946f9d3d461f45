package comelit

import app.call2.ConnectionError
import app.call2.ConnectionListener
import com.jalletia.resi_intercom.data.utils.ComelitHandler

/** Connection listener of a connect started by a call push: hands each event to the handler. */
class PendingCallCallback(val handler: ComelitHandler) : ConnectionListener {
    override fun onConnected() = handler.onConnected()

    override fun onConnectionFailed(err: ConnectionError) = handler.onConnectionFailed(err)

    override fun onDisconnected() = handler.onDisconnected()
}
