/*
 * LiveData observer for the routine details fragment. Type 0 passes schedule values to
 * onScheduleLoaded; any other type passes Resource values to onSaveRoutineResult.
 */
package app.ui.wiring;

import androidx.lifecycle.Observer;

import automation.SmartDeviceSchedule;

import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment;

import session.Resource;

public final class RoutineDetailsObserver implements Observer {
	public final int type;
	public final RoutineDetailsFragment fragment;
	
	public RoutineDetailsObserver(final RoutineDetailsFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(final Object value) {
		// The cast follows type, so a value of the wrong class throws ClassCastException.
		switch (type) {
			case 0:
				RoutineDetailsFragment.onScheduleLoaded(this.fragment, (SmartDeviceSchedule) value);
				break;
			default:
				RoutineDetailsFragment.onSaveRoutineResult(this.fragment, (Resource) value);
				break;
		}
	}
}
