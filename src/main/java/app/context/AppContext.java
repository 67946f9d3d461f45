package app.context;

import androidx.appcompat.widget.w_2;

import com.bratetix.vipcomelit.JsonMessageFactory;
import com.bratetix.vipcomelit.VipComelitEngine;

import java.util.concurrent.Future;

import core.EngineContext;
import engine.EngineConnection;
import engine.EngineStartTask;
import engine.JsonSocketHandler;

/**
 * The app's side of the intercom engine: the engine instance, the JSON event port it reports to and
 * the event bus those reports go to, plus the engine commands the call code sends through it.
 */
public class AppContext extends EngineConnection<VipComelitEngine> {
    public final VipComelitEngine comelitEngine;
    public final VipComelitEngine vipEngine;
    public final VipComelitEngine nativeEngine;
    public final AppContext core = this;
    public final AppContext services = this;
    public final w_2 eventBus;

    public AppContext(EngineContext context, w_2 bus, boolean verbose, String networkInterface) {
        super(sharedEngine(), new JsonSocketHandler(context, new JsonMessageFactory(), bus), verbose, networkInterface);
        this.comelitEngine = engine;
        this.vipEngine = engine;
        this.nativeEngine = engine;
        this.eventBus = bus;
    }

    /** The one engine of the process, created on first use. */
    public static VipComelitEngine sharedEngine() {
        synchronized (VipComelitEngine.lock) {
            if (VipComelitEngine.instance == null) {
                VipComelitEngine.instance = new VipComelitEngine();
            }
            return VipComelitEngine.instance;
        }
    }

    /** Opens the JSON event port, then initialises and starts the engine on it. */
    public Future<StartResult> requestStart() {
        return context.executor.submit(() -> handler.call() == JsonSocketHandler.HandlerState.OPENED
                ? (StartResult) new EngineStartTask(engine, handler, verbose, label).call()
                : StartResult.ERROR);
    }

    /** Calls the unit at address (and sub-address, if any); callType 4 is an emergency-enabled call. */
    public int sendCommand(int systemId, int unitId, String address, String subAddress, int callKind, int callType) {
        return engine.sysVipStartOutgoingCall(systemId, unitId, address, subAddress == null ? "" : subAddress, callType, callKind);
    }

    /** Opens the given door outputs of the unit at address, outside a call. */
    public int sendDoorCommand(int systemId, int unitId, String address, int[] doorIds, int delay) {
        return engine.sysVipSendOpenDoorCmd(systemId, unitId, address, doorIds, delay);
    }

    public int createVipUnit(int systemId, String aptAddress, String aptSubAddress, int interfaceNumber, int port) {
        return engine.sysCreateVipUnit(systemId, aptAddress, aptSubAddress, interfaceNumber, port);
    }

    public int setCallTimeParam(int systemId, int unitId, int type, int seconds) {
        return engine.sysVipSetCallTimeParam(systemId, unitId, type, seconds);
    }

    public int setBitrate(int systemId, int unitId, boolean use, int bitrate) {
        return engine.sysVipSetBitrate(systemId, unitId, use, bitrate);
    }
}
