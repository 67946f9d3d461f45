/*
 * Check-change listener shared by two fragments. The constructor used sets type: 0 targets the
 * routine details toggle handler and 1 targets the settings fragment's intercom toggle handler.
 */
package app.ui.wiring;

import android.widget.CompoundButton;

import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment;
import com.jalletia.residential.tablet.ui.main.view.SettingsFragment;

public final class RoutineDetailsCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final int type;
	/**
	 * Held as Object and cast by type in onCheckedChanged; each constructor sets type to match the
	 * class it stores.
	 */
	public final Object fragment;
	
	public RoutineDetailsCheckListener(final RoutineDetailsFragment fragment) {
		this.type = 0;
		this.fragment = fragment;
	}
	
	public RoutineDetailsCheckListener(final SettingsFragment fragment) {
		this.type = 1;
		this.fragment = fragment;
	}
	
	@Override
	public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
		switch (type) {
			case 0:
				RoutineDetailsFragment.onRoutineToggled((RoutineDetailsFragment) this.fragment, button, isChecked);
				break;
			default:
				SettingsFragment.onIntercomToggled((SettingsFragment) this.fragment, button, isChecked);
				break;
		}
	}
}
