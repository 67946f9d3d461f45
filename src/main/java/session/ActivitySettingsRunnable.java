package session;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivitySettingsRunnable implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivitySettingsRunnable(AppCompatActivity baseActivity2, int kind) {
        this.kind = kind;
        this.activity = baseActivity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both kinds make the same call. PermissionResultCallback passes 0 for the rationale
        // dialog and 1 for the plain denial dialog.
        switch (this.kind) {
            case 0:
                AppCompatActivity this_registerPermissionRequest = this.activity;
                PermissionUtils.openAppSettings(this_registerPermissionRequest);
                return;
            default:
                AppCompatActivity this_registerPermissionRequest2 = this.activity;
                PermissionUtils.openAppSettings(this_registerPermissionRequest2);
                return;
        }
    }
}
