/*
 * Reasons a connection attempt can fail, passed to ConnectionListener.onConnectionFailed.
 */
package app.call2;

public enum ConnectionError {
  GENERIC_ERROR,
  CONNECTION_ERROR,
  ACTIVATION_CODE_ERROR
}
