/*
 * Passes a connect's outcome to the ConnectionListener. VIP_CONNECTED reports success and
 * AUTH_ERROR a bad activation code. Any other object, null included, reports a connection error.
 */
package app.callback;

import app.call2.ConnectionError;
import app.call2.ConnectionListener;
import app.vip.VipSystemManager;

/**
 * Tells the connection listener how a connect ended (message 1 carries the ConnectionState).
 */
public class ConnectionCallback implements MessageCallback {
    public final ConnectionListener listener;

    public ConnectionCallback(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void handle(Object obj) {
        // With no listener, the outcome is dropped.
        if (listener == null) {
            return;
        }
        if (obj == VipSystemManager.ConnectionState.VIP_CONNECTED) {
            listener.onConnected();
        } else if (obj == VipSystemManager.ConnectionState.AUTH_ERROR) {
            listener.onConnectionFailed(ConnectionError.ACTIVATION_CODE_ERROR);
        } else {
            listener.onConnectionFailed(ConnectionError.CONNECTION_ERROR);
        }
    }
}
