package util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import session.NotificationHelper;

/** What the device-trust screens need to know about this device and its grants. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getModelName() {
        return NotificationHelper.INSTANCE.deviceModelName();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** True when granted; otherwise the permission is added to the missing ones. */
    public static boolean hasPermission(Activity activity, ArrayList<String> missing, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        missing.add(permission);
        return false;
    }
}
