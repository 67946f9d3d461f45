/*
 * LiveData observer that dispatches each value to one of eight static handlers of the manage rooms
 * fragment. The type picks the handler, and the value is cast to what that handler takes.
 */
package app.ui.wiring;

import androidx.lifecycle.Observer;

import automation.SmartDeviceGroup;

import com.jalletia.resi_smart_controls.ui.main.view.ManageRoomsFragment;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel;

import session.Resource;

public final class ManageRoomsObserver implements Observer {
	/**
	 * 0 device group, 1 right-nav form state, 2 devices loaded, 3 delete, 4 create, 5 room data, 6
	 * device group result; any other value goes to the refresh handler.
	 */
	public final int type;
	public final ManageRoomsFragment fragment;
	
	public ManageRoomsObserver(final ManageRoomsFragment fragment, final int type) {
		this.type = type;
		// The switch has only a default branch, so the fragment is always stored.
		switch (type) {
			default: {
				this.fragment = fragment;
				break;
			}
		}
	}
	
	@Override
	public final void onChanged(final Object value) {
		// A value whose runtime type does not fit the chosen case throws ClassCastException; null
		// passes through to the handler.
		switch (type) {
			case 0:
				ManageRoomsFragment.onDeviceGroupChanged(fragment, (SmartDeviceGroup) value);
				break;

			case 1:
				ManageRoomsFragment.onRightNavStateChanged(fragment, (ManageRoomsViewModel.FormState) value);
				break;

			case 2:
				ManageRoomsFragment.onDevicesLoaded(fragment, (Resource) value);
				break;

			case 3:
				ManageRoomsFragment.onDeleteResult(fragment, (Resource) value);
				break;

			case 4:
				ManageRoomsFragment.onCreateResult(fragment, (Resource) value);
				break;

			case 5:
				ManageRoomsFragment.onRoomDataChanged(fragment, (Resource) value);
				break;

			case 6:
				ManageRoomsFragment.onDeviceGroupResult(fragment, (Resource) value);
				break;
			
			default:
				ManageRoomsFragment.onRefreshResult(fragment, (Resource) value);
				break;
		}
	}
}
