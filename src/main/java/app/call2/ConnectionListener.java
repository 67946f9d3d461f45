/*
 * Callbacks for the connection outcome: success, failure with a ConnectionError, and
 * disconnection, which DisconnectTask also reports.
 */
package app.call2;

public interface ConnectionListener {
  void onConnected();
  void onConnectionFailed(ConnectionError err);
  void onDisconnected();
}
