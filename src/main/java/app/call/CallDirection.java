package app.call;

/**
 * Direction of a call, by the engine's call_direction_id.
 */
public enum CallDirection {
    IN,
    OUT,
    INVALID_VALUE
}
