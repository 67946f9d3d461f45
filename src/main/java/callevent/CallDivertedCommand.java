package callevent;

/**
 * A call went on to the given system, unit and call; diverted is false when it was captured.
 */
public class CallDivertedCommand {
    public final int systemId;
    public final int unitId;
    public final int callId;
    public final boolean diverted;

    public CallDivertedCommand(int systemId, int unitId, int callId, boolean diverted) {
        this.systemId = systemId;
        this.unitId = unitId;
        this.callId = callId;
        this.diverted = diverted;
    }
}
