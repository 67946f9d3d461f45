package app.call;

/**
 * Flags of a call: priority levels, captured, diverted, group call, and priority for all.
 */
public enum CallFlag {
    PRIORITY_1,
    PRIORITY_2,
    PRIORITY_3,
    PRIORITY_4,
    CAPTURED,
    DIVERTED,
    GROUP,
    PRIORITY_ALL
}
