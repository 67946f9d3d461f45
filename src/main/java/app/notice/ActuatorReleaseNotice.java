package app.notice;

/**
 * An actuator output of the unit at address went back to value.
 */
public class ActuatorReleaseNotice {
    public final int systemId;
    public final int unitId;
    public final int callId;
    public final String address;
    public final int value;

    public ActuatorReleaseNotice(int systemId, int unitId, int callId, String address, int value) {
        this.systemId = systemId;
        this.unitId = unitId;
        this.callId = callId;
        this.address = address;
        this.value = value;
    }
}
