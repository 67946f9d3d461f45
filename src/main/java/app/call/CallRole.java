package app.call;

/**
 * What the peer of a call is, by the engine's role_id.
 */
public enum CallRole {
    EXTERNAL_UNIT,
    INT_UNIT,
    CPS,
    PORTER,
    PALIP,
    CFP,
    ACTUATOR,
    CAMERA_RTSP,
    INVALID_VALUE;

    public static CallRole fromId(int id) {
        return (id >= 0 && id < INVALID_VALUE.ordinal()) ? values()[id] : INVALID_VALUE;
    }
}
