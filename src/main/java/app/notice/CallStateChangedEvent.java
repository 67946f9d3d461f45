package app.notice;

import java.util.LinkedList;

import app.call.CallDirection;
import app.call.CallFlag;

/**
 * A call started ringing or connecting: callerName is the record name of the peer. secondary marks a
 * CFP call; discarded a repeat of the last call.
 */
public class CallStateChangedEvent {
    public final int systemId;
    public final int unitId;
    public final int callId;
    public final String callerName;
    public final CallDirection direction;
    public final LinkedList<CallFlag> flags;
    public final boolean secondary;
    public boolean discarded;

    public CallStateChangedEvent(int systemId, int unitId, int callId, String callerName, CallDirection direction,
                                 LinkedList<CallFlag> flags, boolean secondary) {
        this.systemId = systemId;
        this.unitId = unitId;
        this.callId = callId;
        this.callerName = callerName;
        this.direction = direction;
        this.flags = flags;
        this.secondary = secondary;
    }
}
