/*
 * Deferred action for the manage rooms fragment. Type 0 clears the device group, 1 runs the
 * back-navigation action, and any other value calls navigateBack.
 */
package app.ui.wiring;

import com.jalletia.resi_smart_controls.ui.main.view.ManageRoomsFragment;

public final class ManageRoomsRunnable
implements Runnable
{
	public final int type;
	public final ManageRoomsFragment fragment;
	
	public ManageRoomsRunnable(final ManageRoomsFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}
	
	@Override
	public final void run() {
        switch (type) {
			case 0:
				ManageRoomsFragment.clearDeviceGroup(fragment);
				break;

			case 1:
				ManageRoomsFragment.navigateBackAction(fragment);
				break;
			
			default:
				ManageRoomsFragment.navigateBack(fragment);
				break;
		}
	}
}
