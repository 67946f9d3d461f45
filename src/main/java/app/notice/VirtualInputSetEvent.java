package app.notice;

/**
 * Virtual inputs of the unit at address were set (mask of the inputs, their values).
 */
public class VirtualInputSetEvent {
    public final int systemId;
    public final int unitId;
    public final int callId;
    public final String address;
    public final int mask;
    public final int values;

    public VirtualInputSetEvent(int systemId, int unitId, int callId, String address, int mask, int values) {
        this.systemId = systemId;
        this.unitId = unitId;
        this.callId = callId;
        this.address = address;
        this.mask = mask;
        this.values = values;
    }
}
