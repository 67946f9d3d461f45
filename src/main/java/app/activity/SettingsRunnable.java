/*
 * Wraps one of several SettingsFragment actions on an intercom toggle as a Runnable. The fragment
 * and the CompoundButton are captured at construction, and run() performs the action that kind
 * picks. The two constructors take the same values in opposite order and set identical state.
 */
package app.activity;

import android.widget.CompoundButton;

import com.jalletia.residential.tablet.ui.main.view.SettingsFragment;

public final class SettingsRunnable implements Runnable {
    public final int kind;
    public final SettingsFragment fragment;
    public final CompoundButton view;

    public SettingsRunnable(CompoundButton compoundButton, SettingsFragment settingsFragment, int i2) {
        kind = i2;
        view = compoundButton;
        fragment = settingsFragment;
    }

    @Override
    public final void run() {
        int i2 = kind;
        // Kinds 0 and 4 both call reenableIntercomToggle. Kind 5, and any value outside 0 to 4,
        // restores the toggle after deactivation.
        if (i2 == 0) {
            SettingsFragment.reenableIntercomToggle(this.view, this.fragment);
        } else if (i2 == 1) {
            SettingsFragment.enableIntercomAction(this.fragment, this.view);
        } else if (i2 == 2) {
            SettingsFragment.revertToggleAfterCancel(this.view, this.fragment);
        } else if (i2 == 3) {
            SettingsFragment.deactivateIntercomAction(this.fragment, this.view);
        } else if (i2 == 4) {
            SettingsFragment.reenableIntercomToggle(this.view, this.fragment);
        } else {
            SettingsFragment.restoreToggleAfterDeactivate(this.view, this.fragment);
        }
    }

    /**
     * Sets the same three fields as the first constructor; only the parameter order differs, with
     * the fragment first.
     */
    public SettingsRunnable(SettingsFragment settingsFragment, CompoundButton compoundButton, int i2) {
        kind = i2;
        fragment = settingsFragment;
        view = compoundButton;
    }
}
