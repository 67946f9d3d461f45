/*
 * Tears down what ConnectTask set up and returns 0. It unregisters the manager and each handler
 * from their buses, ends any current call and stops the monitor's command thread. It then
 * disconnects the VIP and RTSP units, removes the engine system and asks the engine to stop. Each
 * step checks for null, so the task can run after a partial or failed connection.
 */
package app.vip;

import android.util.Log;

import java.util.concurrent.Callable;

public class DisconnectTask implements Callable {
    public final VipSystemManager manager;

    public DisconnectTask(VipSystemManager manager) {
        this.manager = manager;
    }

    @Override
    public Object call() throws Exception {
        Log.i("VipSystemManager", "request disconnect startPlayer " + Thread.currentThread().getName());
        /*
         * Unregister manager on the event bus
         */
        manager.engine.handler.bus().unregister(manager);
        // The call manager is unregistered before the call is ended, so events raised by ending it
        // no longer reach its handlers.
        if (manager.callManager != null) {
            manager.callManager.appCore.handler.bus().unregister(manager.callManager);
            if (manager.callManager.currentCall != null) {
                manager.callManager.currentCall.endCall();
            }
        }
        if (manager.openDoorStatusHandler != null) {
            manager.openDoorStatusHandler.bus.unregister(  manager.openDoorStatusHandler);
        }
        if (manager.fireAlertHandler != null) {
            manager.fireAlertHandler.bus.unregister( manager.fireAlertHandler);
        }
        if (manager.virtualInputHandler != null) {
            manager.virtualInputHandler.bus.unregister( manager.virtualInputHandler);
        }
        if (manager.observer != null) {
            manager.observer.bus.unregister( manager.observer);
        }
        if (manager.monitor != null) {
            Log.i("ViperReqHandler", "stopPlayer request started");
            manager.monitor.host.handler.bus().unregister(manager.monitor);
            if (manager.monitor.commandsRunnable != null) {
                // Clearing the running flag asks the command loop to exit; the join below waits up
                // to 2 seconds for it.
                manager.monitor.commandsRunnable.running = false;
            }
            try {
                if (manager.monitor.commandsThread != null) {
                    manager.monitor.commandsThread.join(2000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            } finally {
                // Cleared in finally, so the pending commands and channel sets are emptied even
                // when the wait is interrupted.
                manager.monitor.pendingCommands.clear();
                manager.monitor.openedChannels.clear();
                manager.monitor.openingChannels.clear();
            }
            Log.i("ViperReqHandler", "stopPlayer request completed");
        }
        if (manager.vipUnit != null) {
            manager.vipUnit.disconnect();
        }
        if (manager.rtspUnit != null) {
            manager.rtspUnit.disconnect();
        }
        Log.i("VipSystemManager", "request disconnect system started");
        if (manager.tunnelId != -1) {
            manager.engine.comelitEngine.removeSystem(manager.tunnelId);
        }
        Log.i("VipSystemManager", "request disconnect system completed");
        // Reset to -1 so a later disconnect skips removeSystem.
        manager.tunnelId = -1;
        manager.engine.requestStop();
        Log.i("VipSystemManager", "request disconnect end " + Thread.currentThread().getName());
        return 0;
    }
}
