/*
 * Runnable that calls CallService.startAndBind with withUI false, so the thread running it blocks
 * until the service is bound. Nothing happens when connData has no entries.
 */
package app.call2;

import app.config.ConnectionConfig;

public class LaunchWithoutUiTask implements Runnable {
  public final CallService service;
  public final ConnectionConfig connData;
  public final ConnectionListener listener;
  public final boolean enableSwDecode;

    public LaunchWithoutUiTask(CallService service, ConnectionConfig connData, ConnectionListener listener, boolean enableSwDecode) {
      this.service = service;
      this.connData = connData;
      this.listener = listener;
      this.enableSwDecode = enableSwDecode;
  }

  @Override
  public void run() {

    CallService.startAndBind(service, connData, false, listener, enableSwDecode);
  }
}
