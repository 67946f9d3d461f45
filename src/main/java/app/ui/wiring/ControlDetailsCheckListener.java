/*
 * Forwards check changes on a compound button to one of two static handlers of the control details
 * fragment. It passes along the map entry and the device captured at construction.
 */
package app.ui.wiring;

import android.widget.CompoundButton;

import automation.SmartDevice;

import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment;

import java.util.Map;

public final class ControlDetailsCheckListener implements CompoundButton.OnCheckedChangeListener {
	/**
	 * 0 selects the mode handler; any other value selects the fan-speed handler.
	 */
	public final int type;
	public final ControlDetailsFragment fragment;
	/**
	 * Raw map entry, passed to the handler unchanged on every check change.
	 */
	public final Map.Entry entry;
	public final SmartDevice device;
    
    public ControlDetailsCheckListener(final ControlDetailsFragment fragment, final Map.Entry entry, final SmartDevice device, final int type) {
        this.type = type;
		this.fragment = fragment;
        this.entry = entry;
        this.device = device;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        switch (type) {
			case 0:
				ControlDetailsFragment.handleModeChecked(fragment, entry, device, button, isChecked);
				break;
			default:
				ControlDetailsFragment.handleFanSpeedChecked(fragment, entry, device, button, isChecked);
				break;
		}
    }
}
