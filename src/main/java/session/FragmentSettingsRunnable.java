package session;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

public final class FragmentSettingsRunnable implements Runnable {
    public final int kind;
    public final Fragment fragment;

    public FragmentSettingsRunnable(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both kinds open app settings the same way. The activity is looked up at run time, not at
        // construction. The fragment must still be attached then, and its activity must be a
        // AppCompatActivity or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                Fragment fragment = this.fragment;
                PermissionUtils.openAppSettings((AppCompatActivity) fragment.requireActivity());
                return;
            default:
                Fragment fragment2 = this.fragment;
                PermissionUtils.openAppSettings((AppCompatActivity) fragment2.requireActivity());
                return;
        }
    }
}
