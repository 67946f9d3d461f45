/*
 * Forwards a CompoundButton check change to one of two HomeControlDetailsFragment handlers. The
 * handler gets the captured map entry and SmartDevice together with the button and its new checked
 * state.
 */
package app.activity;

import android.widget.CompoundButton;

import automation.SmartDevice;

import com.jalletia.residential.tablet.ui.main.view.HomeControlDetailsFragment;

import java.util.Map;

public final class HomeControlCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SmartDevice control;
    public final HomeControlDetailsFragment fragment;
    public final Map.Entry entry;

    public HomeControlCheckListener(HomeControlDetailsFragment homeControlDetailsFragment, Map.Entry entry, SmartDevice smartDevice, int i2) {
        kind = i2;
        fragment = homeControlDetailsFragment;
        this.entry = entry;
        control = smartDevice;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i2 = kind;
        // Kind 0 goes to the mode handler; every other value, not just 1, goes to the fan-speed
        // handler.
        if (i2 == 0) {
            HomeControlDetailsFragment.onModeChecked(this.fragment, this.entry, this.control, compoundButton, z);
        } else {
            HomeControlDetailsFragment.onFanSpeedChecked(this.fragment, this.entry, this.control, compoundButton, z);
        }
    }
}
