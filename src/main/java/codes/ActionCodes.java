package codes;

/**
 * The engine's enumerations as the shrunk code keeps them: each constant is an int value, its
 * ordinal plus one (0 stands for none). The tables map a wire id to that value; the converters turn
 * a value back into its ordinal, the number the code switches on and the engine takes.
 */
public final class ActionCodes {
    private ActionCodes() {
    }

    private static int[] values(int count) {
        int[] table = new int[count];
        for (int i = 0; i < count; i++) {
            table[i] = i + 1;
        }
        return table;
    }

    private static int valueOf(int id, int count) {
        return (id >= 0 && id < count) ? id + 1 : 0;
    }

    /** Ordinal of a value; -1 for none. */
    public static int ordinal(int value) {
        return value - 1;
    }

    public static int toCode(int value) {
        return ordinal(value);
    }

    public static int codeOf(int value) {
        return ordinal(value);
    }

    public static int category(int value) {
        return ordinal(value);
    }

    public static int categoryOf(int value) {
        return ordinal(value);
    }

    public static int toStreamMode(int value) {
        return ordinal(value);
    }

    public static int toInt(int value) {
        return ordinal(value);
    }

    public static int handle(int value) {
        return ordinal(value);
    }

    /** Unit types: 0 system, 1 apartment (ViP) unit, ..., 5 RTSP unit. */
    public static int unitTypeOf(int id) {
        return valueOf(id, 6);
    }

    /** System messages: channel message, channel status, channel opened, connection, system info. */
    public static int[] systemMsgTypes() {
        return values(5);
    }

    /**
     * Apartment unit messages: call state, call event, generic, unit status, door event, actuator
     * release, CFP, (unused), fire alert, set virtual input.
     */
    public static int[] vipMessageTypes() {
        return values(10);
    }

    /** Call events: release, capability (two kinds), error, diverted (two kinds), media request. */
    public static int callEventTypeOf(int id) {
        return valueOf(id, 7);
    }

    /** Door events: three kinds of release, then status. */
    public static int openDoorEventTypeOf(int id) {
        return valueOf(id, 4);
    }

    public static int[] rtspMessageTypes() {
        return values(2);
    }

    public static int[] rtspCallFsmStatusValues() {
        return values(7);
    }

    public static int[] rtspReplyValues() {
        return values(4);
    }

    public static int[] vipCallFsmStatusValues() {
        return values(6);
    }

    public static int[] callTypeValues() {
        return values(8);
    }

    /** Value of an event id sent as text; none when it is not a number. */
    public static int fromName(String name) {
        try {
            return Integer.parseInt(name) + 1;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Name of a door status value, as the database keeps it. */
    public static String statusName(int value) {
        String[] names = {"CLOSED", "OPEN"};
        int ordinal = ordinal(value);
        return (ordinal >= 0 && ordinal < names.length) ? names[ordinal] : "UNKNOWN";
    }

    public static String codecTypeName(int codecType) {
        return "codec " + codecType;
    }
}
