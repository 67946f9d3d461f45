/*
 * LiveData observer that sends each emitted value to one of seven static handlers of the control
 * details fragment. The type fixed at construction picks the handler, and the value is cast to the
 * type that handler expects.
 */
package app.ui.wiring;

import androidx.lifecycle.Observer;

import automation.SmartDevice;

import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel;

import session.Resource;

public final class ControlDetailsObserver implements Observer {
	/**
	 * 0 device result, 1 device update, 2 timer status, 3 blinds result, 4 device refresh, 5
	 * progress flag; any other value, negatives included, goes to the shade result handler.
	 */
	public final int type;
	public final ControlDetailsFragment fragment;
	
	public ControlDetailsObserver(final ControlDetailsFragment fragment, final int type) {
		this.type = type;
		// The switch has only a default branch, so the fragment is stored whatever the type.
		switch (type) {
			default: {
				this.fragment = fragment;
				break;
			}
		}
	}
	
	@Override
	public final void onChanged(final Object value) {
		// A value of the wrong runtime type for the chosen case throws ClassCastException, while
		// null passes the cast.
		switch (type) {
			case 0:
				ControlDetailsFragment.handleDeviceResult(this.fragment, (Resource) value);
				break;
			case 1:
				ControlDetailsFragment.handleDeviceUpdate(this.fragment, (SmartDevice) value);
				break;

			case 2:
				ControlDetailsFragment.handleTemperatureChanged(this.fragment, (ControlDetailsViewModel.TimerStatus) value);
				break;

			case 3:
				ControlDetailsFragment.handleBlindsResult(this.fragment, (Resource) value);
				break;

			case 4:
				ControlDetailsFragment.handleDeviceRefresh(this.fragment, (Resource) value);
				break;

			case 5:
				ControlDetailsFragment.handleProgressState(this.fragment, (Boolean) value);
				break;
			
			default:
				ControlDetailsFragment.handleShadeResult(this.fragment, (Resource) value);
				break;
		}
	}
}
