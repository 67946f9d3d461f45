package callevent;

/**
 * What happened in a call, told to the call screen: action is the event code (1 paused, 2 resumed,
 * 3 ended, 4-6 audio/door/video capability, 7 peer type, 8 answered, 9-17 released, 18 video
 * requested, 19 door opened, 20/21 recording started/stopped, 22 microphone toggled, 25 video
 * stopped); extra carries the peer role or the memo path.
 */
public class CallCommand {
    public final int systemId;
    public final int unitId;
    public final int callId;
    public final int action;
    public final Object extra;

    public CallCommand(int systemId, int unitId, int callId, int action) {
        this(systemId, unitId, callId, action, null);
    }

    public CallCommand(int systemId, int unitId, int callId, int action, Object extra) {
        this.systemId = systemId;
        this.unitId = unitId;
        this.callId = callId;
        this.action = action;
        this.extra = extra;
    }
}
