/*
 * Creates an RTSP unit on the engine for params.systemId and reports the outcome on the engine
 * handler's event bus. It then waits up to 15 seconds for an RtspState to arrive through its own
 * bus and returns the last state seen, or ERROR if none came.
 */
package app.task;

import android.util.Log;

import androidx.appcompat.widget.w_2;

import app.vip.RtspUnitManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RtspUnitTask implements Callable {
    public RtspUnitManager params;
    public RtspUnitManager.RtspState result;
    public w_2 bus;
    public CountDownLatch latch;

    public RtspUnitTask(RtspUnitManager rtspUnitManager, w_2 bus) {
        this.params = rtspUnitManager;
        this.result = RtspUnitManager.RtspState.ERROR;
        this.bus = bus;
        this.latch = new CountDownLatch(1);
    }

    @Override
    public Object call() throws Exception {
        bus.register(this);
        Log.i("TASK-RTSP-UNIT", "create rtsp unit ");
        int rtspUnitId = ((engine.EngineConnection)this.params.engine).engine.sysCreateRtspUnit(this.params.systemId, 4);
        // A negative id means creation failed, so the manager is disconnected and ERROR is posted;
        // otherwise the id is saved before it is used to set call time parameter 2.
        if (rtspUnitId >= 0) {
            this.params.rtspUnitId = rtspUnitId;
            ((engine.EngineConnection)this.params.engine).engine.sysRtspSetCallTimeParam(this.params.systemId, this.params.rtspUnitId, 2, this.params.rtspConfig.slConnectedTime);
            this.params.engine.handler.eventBus.post(RtspUnitManager.RtspState.RTSP_CONNECTED);
        } else {
            this.params.disconnect();
            this.params.engine.handler.eventBus.post(RtspUnitManager.RtspState.ERROR);
        }
        try {
            // Timeout and interrupt both fall through to unregister and return result.
            this.latch.await(15, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("TASK-RTSP-UNIT", "rtsp unit creation timed out, exit with error");
        }
        bus.unregister(this);
        return result;
    }

    @Subscribe
    public void handleRtspUnitConnectionEvent(RtspUnitManager.RtspState rtspState) {
        this.result = rtspState;
        latch.countDown();
    }
}
