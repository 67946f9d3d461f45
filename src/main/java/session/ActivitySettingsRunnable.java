package session;

import base.BaseActivity2;

public final class ActivitySettingsRunnable implements Runnable {
    public final int kind;
    public final BaseActivity2 activity;

    public ActivitySettingsRunnable(BaseActivity2 baseActivity2, int kind) {
        this.kind = kind;
        this.activity = baseActivity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both kinds make the same call. PermissionResultCallback passes 0 for the rationale
        // dialog and 1 for the plain denial dialog.
        switch (this.kind) {
            case 0:
                BaseActivity2 this_registerPermissionRequest = this.activity;
                PermissionUtils.openAppSettings(this_registerPermissionRequest);
                return;
            default:
                BaseActivity2 this_registerPermissionRequest2 = this.activity;
                PermissionUtils.openAppSettings(this_registerPermissionRequest2);
                return;
        }
    }
}
