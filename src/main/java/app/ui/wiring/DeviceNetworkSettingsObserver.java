/*
 * LiveData observer for the device network settings fragment. Type 0 sends form-state values to
 * the form handler; any other type sends Resource values to the pairing handler.
 */
package app.ui.wiring;

import androidx.lifecycle.Observer;

import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel;

import session.Resource;

public final class DeviceNetworkSettingsObserver implements Observer {
	public final int type;
	public final DeviceNetworkSettingsFragment fragment;
	
	public DeviceNetworkSettingsObserver(final DeviceNetworkSettingsFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(final Object value) {
		// The value is cast for the chosen handler, so a value of the wrong type throws
		// ClassCastException.
		switch (type) {
			case 0:
				DeviceNetworkSettingsFragment.onFormStateChanged(this.fragment, (DeviceNetworkSettingsViewModel.FormState) value);
				break;
			default:
				DeviceNetworkSettingsFragment.onPairingResult(this.fragment, (Resource) value);
				break;
		}
	}
}
