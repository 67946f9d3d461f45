/*
 * Reports an ended call by its system, unit and call ids and its direction, all fixed at
 * construction.
 */
package app.notice;

import app.call.CallDirection;

/**
 * A call ended.
 */
public class CallEndedEvent {
    public final int systemId;
    public final int unitId;
    public final int callId;
    public final CallDirection direction;

    public CallEndedEvent(int systemId, int unitId, int callId, CallDirection direction) {
        this.systemId = systemId;
        this.unitId = unitId;
        this.callId = callId;
        this.direction = direction;
    }
}
