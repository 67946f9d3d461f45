/*
 * Runnable that tears down the CallService link: it unbinds, stops the service, clears listeners,
 * callbacks and queued messages, then notifies the previous connection listener.
 */
package app.call2;

public class DisconnectTask implements Runnable {
  public final CallService service;

  public DisconnectTask(CallService service) {
    this.service = service;
  }

  @Override
  public void run() {
    if (service.bound) {
      service.context.unbindService(service.serviceConnection);
      service.bound = false;
    }

    if (service.serviceIntent != null)
      service.context.stopService(service.serviceIntent);

    // The listener is read before the fields are cleared, so it can still be told onDisconnected
    // at the end.
    ConnectionListener rcv = service.connectionListener;
    service.callEventListener = null;
    service.connectionListener = null;
    service.incomingCallListener = null;
    if (service.callbacks != null)
      service.callbacks.clear();
    service.pendingMessages.clear();

    if (rcv != null)
      rcv.onDisconnected();
  }
}
