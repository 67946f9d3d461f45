/*
 * Runs the connection sequence for a VipSystemManager on the calling thread and returns the
 * resulting ConnectionState. It registers the manager on the bus, waits for the engine to start,
 * then either connects through the divert path or creates a system and registers units. The result
 * is stored in the manager and posted on the bus. The call and status handlers are then created
 * whatever the result was.
 */
package app.vip;

import android.util.Log;

import engine.EngineConnection;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ConnectTask implements Callable {

    public final VipSystemManager manager;

    public ConnectTask(VipSystemManager manager) {
        this.manager = manager;
    }

    @Override
    public Object call() throws Exception {
        // Registered first, so events raised while the engine starts already reach the manager.
        manager.engine.handler.bus().register(manager);
        VipSystemManager.ConnectionState vipResult = VipSystemManager.ConnectionState.ERROR;
        Log.i("VipSystemManager", "request connect startPlayer " + Thread.currentThread().getName());
        Future startFuture = manager.engine.requestStart();
        try {
            // Waits at most 10 seconds. A timeout or any other exception is logged and leaves the
            // result as ERROR, as does any start result other than ordinals 0 and 1.
            switch (((EngineConnection.StartResult) startFuture.get(10L, TimeUnit.SECONDS)).ordinal()) {
                case 1:
                    Log.i("VipSystemManager", "cannot startPlayer the comelit engine, exit with error");
                    break;
                case 0:
                    if (manager.divertEnabled) {
                        vipResult = manager.connect();
                    } else {
                        manager.tunnelId = manager.engine.comelitEngine.createSystem();
                        // A negative id from createSystem skips unit registration, so the result
                        // stays ERROR.
                        if (manager.tunnelId >= 0) {
                            vipResult = manager.registerUnits();
                        }
                    }
                    break;
            }
        } catch (Exception err) {
            Log.i("VipSystemManager", "error during connection, exit with error " +
                    err.getMessage());
        }
        Log.i("VipSystemManager", "request connect end " + Thread.currentThread().getName());

        manager.state = vipResult;
        manager.engine.handler.bus().post(vipResult);
        // Built even after an error, using the current tunnelId; without an RTSP unit, -1 is
        // passed, so camera actions return -1.
        manager.callManager = new CallManager(manager.context,
                manager.tunnelId,
                manager.getUnitId(),
                (manager.rtspUnit == null) ? -1 : manager.rtspUnit.rtspUnitId,
                manager.engine,
                manager.sessionInfo);
        manager.openDoorStatusHandler = new OpenDoorStatusHandler(manager.tunnelId,
                manager.getUnitId(),
                manager.sessionInfo,
                manager.engine.handler.bus());
        manager.fireAlertHandler = new FireAlertHandler(manager.tunnelId,
                manager.getUnitId(),
                manager.sessionInfo,
                manager.engine.handler.bus());
        manager.virtualInputHandler = new VirtualInputHandler(manager.tunnelId,
                manager.getUnitId(),
                manager.sessionInfo,
                manager.engine.handler.bus());



        return vipResult;
    }
}
