/*
 * A deferred action that opens the app's settings screen for the held activity;
 * PermissionResultCallback uses it as the settings button action of its permission dialogs.
 */
package session;

import androidx.appcompat.app.AppCompatActivity;

public final class ActivitySettingsRunnable implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivitySettingsRunnable(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches run the same code. PermissionResultCallback passes 0 for the rationale
        // dialog and 1 for the denied dialog, so the value only tells the two call sites apart.
        switch (this.kind) {
            case 0:
                AppCompatActivity activity = this.activity;
                PermissionUtils.openAppSettings(activity);
                return;
            default:
                AppCompatActivity activity2 = this.activity;
                PermissionUtils.openAppSettings(activity2);
                return;
        }
    }
}
