/*
 * Handles the result of a multi-permission request started from either an activity (kind 0) or a
 * fragment (kind 1). The result maps each permission name to its grant flag. It is logged first
 * and counts as a denial when it is empty or holds any false. On a denial the code checks each
 * manifest name of the Permission for a rationale. It then shows either a rationale dialog or a
 * plain denied dialog, and the settings button of either one runs a settings runnable for the same
 * host. On a full grant it passes the Permission to the optional callback. The two branches mirror
 * each other, except for which host supplies the strings and the fragment manager, and how the
 * rationale text is built.
 */
package session;

import androidx.fragment.app.Fragment;

import java.util.Map;

import androidx.appcompat.app.AppCompatActivity;

import core.R;

import mu.KLogger;

import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {
    public final int kind;
    /**
     * May be null; it is invoked only on a full grant, with the Permission as its argument.
     */
    public final Function1 callback;
    public final Permission permission;
    /**
     * An AppCompatActivity when kind is 0 and a Fragment when kind is 1; onActivityResult casts it
     * by kind.
     */
    public final Object host;
    /**
     * Used only when a rationale dialog is shown.
     */
    public final String rationale;

    public PermissionResultCallback(Function1 callback, Permission permission, AppCompatActivity activity, String rationale) {
        this.kind = 0;
        this.callback = callback;
        this.permission = permission;
        this.host = activity;
        this.rationale = rationale;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Map<String, Boolean> result) {
        switch (this.kind) {
            case 0: {
                Function1 callback = this.callback;
                Permission permission = this.permission;
                AppCompatActivity activity = (AppCompatActivity) this.host;
                String rationale = this.rationale;
                Map map = (Map) result;
                KLogger logger = PermissionUtils.logger;
                logger.debug(new GrantPermissionMessage(map));
                // An empty map counts as a denial, so a result with no entries never reaches the
                // grant callback.
                if (map.isEmpty() || map.containsValue(Boolean.FALSE)) {
                    boolean needsRationale = false;
                    // Stops at the first name that needs a rationale. A Permission with no
                    // manifest names leaves needsRationale false and goes to the plain denied
                    // dialog.
                    for (String name : permission.getManifestNames()) {
                        PermissionUtils.logger.debug("Show Rationale for " + name);
                        if (activity.shouldShowRequestPermissionRationale(name)) {
                            needsRationale = true;
                            break;
                        }
                    }
                    if (needsRationale) {
                        PermissionUtils.logger.debug("Rationale Needed");
                        String title = activity.getString(R.string.dialog_permission_title);
                        String settings = activity.getString(R.string.settings);
                        ActivitySettingsRunnable openSettings = new ActivitySettingsRunnable(activity, 0);
                        // In the activity branch a blank line and a settings hint follow the
                        // rationale; the fragment branch shows the rationale text alone.
                        String message = rationale + "\n\nPlease go to settings to enable permissions.";
                        String cancel = activity.getString(R.string.cancel);
                        // Shown on the activity's support fragment manager under the tag
                        // "Permission Dialog", which the denied dialog below also uses.
                        DialogFactory.createDialog(title, message, false, null, null, settings, cancel, openSettings, null, true)
                                .show(activity.getSupportFragmentManager(), "Permission Dialog");
                        return;
                    }
                    PermissionUtils.logger.debug("Permission is denied");
                    String title = activity.getString(R.string.alert);
                    String settings = activity.getString(R.string.settings);
                    ActivitySettingsRunnable openSettings = new ActivitySettingsRunnable(activity, 1);
                    String cancel = activity.getString(R.string.cancel);
                    // Unlike the rationale dialog, this one is not cancelable.
                    DialogFactory.createDialog(title, "Please go to settings to enable permissions.", false, null, null,
                            settings, cancel, openSettings, null)
                            .show(activity.getSupportFragmentManager(), "Permission Dialog");
                    return;
                }
                // Reached only when the map is non-empty and every value is true, for example
                // {CAMERA=true, RECORD_AUDIO=true}.
                logger.debug("Permission is granted");
                // With a null callback, a grant does nothing beyond the log line.
                if (callback != null) {
                    callback.invoke(permission);
                }
                return;
            }
            default: {
                Function1 callback = this.callback;
                Permission permission = this.permission;
                // The Fragment branch builds its strings from the fragment. Its dialogs go through
                // requireActivity's fragment manager, which throws IllegalStateException if the
                // fragment is no longer attached when the result arrives.
                Fragment fragment = (Fragment) this.host;
                String rationale = this.rationale;
                Map map = (Map) result;
                KLogger logger = PermissionUtils.logger;
                logger.debug(new GrantedPermissionsMessage(map));
                if (map.isEmpty() || map.containsValue(Boolean.FALSE)) {
                    boolean needsRationale = false;
                    for (String name : permission.getManifestNames()) {
                        PermissionUtils.logger.debug("Show Rationale for " + name);
                        // Uses the fragment's rationale check in place of the activity's; the loop
                        // otherwise matches the activity branch.
                        if (fragment.shouldShowRequestPermissionRationale(name)) {
                            needsRationale = true;
                            break;
                        }
                    }
                    if (needsRationale) {
                        PermissionUtils.logger.debug("Rationale Needed");
                        String title = fragment.getString(R.string.dialog_permission_title);
                        String settings = fragment.getString(R.string.settings);
                        FragmentSettingsRunnable openSettings = new FragmentSettingsRunnable(fragment, 0);
                        String cancel = fragment.getString(R.string.cancel);
                        DialogFactory.createDialog(title, rationale, false, null, null, settings, cancel, openSettings, null, true)
                                .show(fragment.requireActivity().getSupportFragmentManager(), "Permission Dialog");
                        return;
                    }
                    PermissionUtils.logger.debug("Permission is denied");
                    String title = fragment.getString(R.string.alert);
                    String settings = fragment.getString(R.string.settings);
                    FragmentSettingsRunnable openSettings = new FragmentSettingsRunnable(fragment, 1);
                    String cancel = fragment.getString(R.string.cancel);
                    DialogFactory.createDialog(title, "Please go to settings to enable permissions.", false, null, null,
                            settings, cancel, openSettings, null)
                            .show(fragment.requireActivity().getSupportFragmentManager(), "Permission Dialog");
                    return;
                }
                logger.debug("Permission is granted");
                if (callback != null) {
                    callback.invoke(permission);
                }
                return;
            }
        }
    }

    /**
     * Taking a Fragment selects kind 1; the overload taking an AppCompatActivity selects kind 0.
     */
    public PermissionResultCallback(Function1 callback, Permission permission, Fragment fragment, String rationale) {
        this.kind = 1;
        this.callback = callback;
        this.permission = permission;
        this.host = fragment;
        this.rationale = rationale;
    }
}
