package session;

import androidx.fragment.app.Fragment;

import java.util.Map;

import base.BaseActivity2;

import core.R;

import logging.AppLogger;

import functions.l_2;

/**
 * Handles a multi-permission result for an activity (kind 0) or a fragment (kind 1). Each
 * constructor fixes the kind, and the kind decides how host is cast.
 */
public final class PermissionResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final l_2 callback;
    public final Permission permission;
    public final Object host;
    public final String rationale;

    public PermissionResultCallback(l_2 callback, Permission permission, BaseActivity2 baseActivity2, String str) {
        this.kind = 0;
        this.callback = callback;
        this.permission = permission;
        this.host = baseActivity2;
        this.rationale = str;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                l_2 callback = this.callback;
                Permission permission = this.permission;
                BaseActivity2 activity = (BaseActivity2) this.host;
                String rationale = this.rationale;
                Map map = (Map) result;
                AppLogger logger = PermissionUtils.logger;
                logger.logLazy(new ActivityResultLogMessage(map));
                // An empty map counts as a denial. The callback fires only when at least one entry
                // came back and none of them is false.
                if (map.isEmpty() || map.containsValue(Boolean.FALSE)) {
                    boolean needsRationale = false;
                    // Stops at the first name the host says needs a rationale. Every name checked
                    // up to that point is logged.
                    for (String name : permission.names) {
                        PermissionUtils.logger.log("Show Rationale for " + name);
                        if (activity.shouldShowRequestPermissionRationale(name)) {
                            needsRationale = true;
                            break;
                        }
                    }
                    if (needsRationale) {
                        PermissionUtils.logger.log("Rationale Needed");
                        DialogFactory.Companion companion = DialogFactory.Companion;
                        String title = activity.getString(R.string.dialog_permission_title);
                        String settings = activity.getString(R.string.settings);
                        ActivitySettingsRunnable openSettings = new ActivitySettingsRunnable(activity, 0);
                        // Here the settings hint is appended to the rationale. The fragment branch
                        // shows the rationale text alone.
                        String message = rationale + "\n\nPlease go to settings to enable permissions.";
                        String cancel = activity.getString(R.string.cancel);
                        // The last argument is the default-argument bit mask
                        DialogFactory.Companion.create(companion, title, message, false, null, null, settings, cancel, openSettings, null, true, 284)
                                .h(activity.getSupportFragmentManager(), "Permission Dialog");
                        return;
                    }
                    PermissionUtils.logger.log("Permission is denied");
                    DialogFactory.Companion companion = DialogFactory.Companion;
                    String title = activity.getString(R.string.alert);
                    String settings = activity.getString(R.string.settings);
                    // This passes kind 1, where the rationale dialog passes 0.
                    // ActivitySettingsRunnable makes the same settings call for both.
                    ActivitySettingsRunnable openSettings = new ActivitySettingsRunnable(activity, 1);
                    String cancel = activity.getString(R.string.cancel);
                    // This mask is 796, against 284 in the rationale dialog, a difference of the
                    // single bit 512. The flag before the mask is false here instead of true.
                    DialogFactory.Companion.create(companion, title, "Please go to settings to enable permissions.", false, null, null,
                            settings, cancel, openSettings, null, false, 796)
                            .h(activity.getSupportFragmentManager(), "Permission Dialog");
                    return;
                }
                logger.log("Permission is granted");
                // The callback is optional. With none set, a grant is only logged.
                if (callback != null) {
                    callback.i(permission);
                }
                return;
            }
            default: {
                l_2 callback = this.callback;
                Permission permission = this.permission;
                // A kind 1 host is always a Fragment, set by the second constructor.
                Fragment fragment = (Fragment) this.host;
                String rationale = this.rationale;
                Map map = (Map) result;
                AppLogger logger = PermissionUtils.logger;
                logger.logLazy(new FragmentResultLogMessage(map));
                if (map.isEmpty() || map.containsValue(Boolean.FALSE)) {
                    boolean needsRationale = false;
                    for (String name : permission.names) {
                        PermissionUtils.logger.log("Show Rationale for " + name);
                        if (fragment.shouldShowRequestPermissionRationale(name)) {
                            needsRationale = true;
                            break;
                        }
                    }
                    if (needsRationale) {
                        PermissionUtils.logger.log("Rationale Needed");
                        DialogFactory.Companion companion = DialogFactory.Companion;
                        String title = fragment.getString(R.string.dialog_permission_title);
                        String settings = fragment.getString(R.string.settings);
                        FragmentSettingsRunnable openSettings = new FragmentSettingsRunnable(fragment, 0);
                        String cancel = fragment.getString(R.string.cancel);
                        // The dialog is shown through requireActivity(), which throws
                        // IllegalStateException if the fragment is no longer attached when the
                        // result arrives.
                        DialogFactory.Companion.create(companion, title, rationale, false, null, null, settings, cancel, openSettings, null, true, 284)
                                .h(fragment.requireActivity().getSupportFragmentManager(), "Permission Dialog");
                        return;
                    }
                    PermissionUtils.logger.log("Permission is denied");
                    DialogFactory.Companion companion = DialogFactory.Companion;
                    String title = fragment.getString(R.string.alert);
                    String settings = fragment.getString(R.string.settings);
                    FragmentSettingsRunnable openSettings = new FragmentSettingsRunnable(fragment, 1);
                    String cancel = fragment.getString(R.string.cancel);
                    DialogFactory.Companion.create(companion, title, "Please go to settings to enable permissions.", false, null, null,
                            settings, cancel, openSettings, null, false, 796)
                            .h(fragment.requireActivity().getSupportFragmentManager(), "Permission Dialog");
                    return;
                }
                logger.log("Permission is granted");
                if (callback != null) {
                    callback.i(permission);
                }
                return;
            }
        }
    }

    public PermissionResultCallback(l_2 callback, Permission permission, Fragment fragment, String str) {
        this.kind = 1;
        this.callback = callback;
        this.permission = permission;
        this.host = fragment;
        this.rationale = str;
    }
}
