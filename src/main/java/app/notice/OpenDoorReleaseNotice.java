package app.notice;

/**
 * A door output (relay) of the unit at address was released.
 */
public class OpenDoorReleaseNotice {
    public final int systemId;
    public final int unitId;
    public final int callId;
    public final String address;
    public final int relay;

    public OpenDoorReleaseNotice(int systemId, int unitId, int callId, String address, int relay) {
        this.systemId = systemId;
        this.unitId = unitId;
        this.callId = callId;
        this.address = address;
        this.relay = relay;
    }
}
