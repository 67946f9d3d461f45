/*
 * Deferred action for the routine details fragment. Type 0 refreshes the routine actions, and any
 * other value navigates back after a save.
 */
package app.ui.wiring;

import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment;

public final class RoutineDetailsRunnable
implements Runnable
{
	public final int type;
	public final RoutineDetailsFragment fragment;
	
	public RoutineDetailsRunnable(final RoutineDetailsFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
		switch (type) {
			case 0:
				RoutineDetailsFragment.refreshRoutineActions(fragment);
				break;
			
			default:
				RoutineDetailsFragment.navigateBackAfterSave(fragment);
				break;
		}
	}
}
