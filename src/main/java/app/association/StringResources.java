/*
 * Gives the device-trust dialogs their string resource ids as static int fields, each taken from
 * the R.string entry of the same name. The dialogs can then name these texts from this one class.
 * The texts themselves stay in the string resources.
 */
package app.association;

/** The strings of the device-trust dialogs. */
public final class StringResources {
    public static final int alert = R.string.alert;
    public static final int error = R.string.error;
    public static final int ok = R.string.ok;
    public static final int cancel = R.string.cancel;
    public static final int sure = R.string.sure;
    public static final int reTry = R.string.reTry;
    public static final int open_settings = R.string.open_settings;
    public static final int associate_error = R.string.associate_error;
    public static final int associate_error_with_msg = R.string.associate_error_with_msg;
    public static final int associating = R.string.associating;
    public static final int code_required = R.string.code_required;
    public static final int device_name_required = R.string.device_name_required;
    public static final int enter_security_code = R.string.enter_security_code;
    public static final int loading_api = R.string.loading_api;
    public static final int security_permission_deny_msg = R.string.security_permission_deny_msg;
}
