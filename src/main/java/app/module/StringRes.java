/*
 * Collects the string resource ids used by the call screens and notifications as public constants,
 * each named like its resource.
 */
package app.module;

/**
 * String ids of the call screens and notifications.
 */
public final class StringRes {
    /**
     * Private so the class is never instantiated; it only groups these ids.
     */
    private StringRes() {
    }

    public static final int call_in = R.string.call_in;
    public static final int call_out = R.string.call_out;
    public static final int call_end = R.string.call_end;
    public static final int call_refused = R.string.call_refused;
    public static final int call_occupy = R.string.call_occupy;
    public static final int call_outgoing = R.string.call_outgoing;
    public static final int call_not_selected = R.string.call_not_selected;
    public static final int call_notification_action_answer = R.string.call_notification_action_answer;
    public static final int call_notification_action_end_call = R.string.call_notification_action_end_call;
}
