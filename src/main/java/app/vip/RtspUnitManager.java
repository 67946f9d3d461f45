/*
 * Holds the engine id of an RTSP unit and releases it. disconnect stops the unit, then removes it
 * from the system, and sets the id to -1 so a second call only logs.
 */
package app.vip;

import android.util.Log;

import app.context.AppContext;
import app.calltime.CallTimes;

public class RtspUnitManager {

    public enum RtspState {
        RTSP_CONNECTED,
        ERROR
    }

    public AppContext engine;
    public int rtspUnitId;
    public int systemId;
    public CallTimes rtspConfig;

    public RtspUnitManager(int systemId,
                           AppContext manager,
                           CallTimes rtspConfig) {
        this.systemId = systemId;
        this.engine = manager;
        this.rtspConfig = rtspConfig;
    }

    public void disconnect() {
        Log.i("RtspUnitManager", "request disconnect started");
        // The unit is stopped before it is removed from the system.
        if (rtspUnitId != -1) {
            engine.comelitEngine.sysRtspStopUnit(systemId, rtspUnitId);
        }
        if (rtspUnitId != -1) {
            engine.comelitEngine.sysRemoveRtspUnit(systemId,
                    rtspUnitId);
            rtspUnitId = -1;
        } else {
            Log.i("RtspUnitManager", "Rtsp unit already disconnected");
        }
        Log.i("RtspUnitManager", "request disconnect completed");

    }
}
