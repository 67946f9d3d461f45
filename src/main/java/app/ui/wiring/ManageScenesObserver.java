/*
 * LiveData observer that sends each value to one of six static handlers of the manage scenes
 * fragment, chosen by type.
 */
package app.ui.wiring;

import androidx.lifecycle.Observer;

import automation.SmartScene;

import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment;
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel;

import session.Resource;

public final class ManageScenesObserver implements Observer {
	/**
	 * 0 scene data, 1 top-nav form state, 2 logo result, 3 devices result, 4 back-navigation
	 * result; any other value goes to the updated-dialog handler.
	 */
	public final int type;
	public final ManageScenesFragment fragment;
	
	public ManageScenesObserver(final ManageScenesFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(final Object value) {
		// Each case casts the value for its handler, so a value of the wrong type throws
		// ClassCastException.
		switch (type) {
			case 0:
				ManageScenesFragment.invokeApplySceneData(this.fragment, (SmartScene) value);
				break;
			case 1:
				ManageScenesFragment.invokeEnableTopNavRight(this.fragment, (ManageScenesViewModel.FormState) value);
				break;
			case 2:
				ManageScenesFragment.invokeHandleLogoResult(this.fragment, (Resource) value);
				break;
			case 3:
				ManageScenesFragment.invokeHandleDevicesResult(this.fragment, (Resource) value);
				break;
			case 4:
				ManageScenesFragment.invokeNavigateBackOnResult(this.fragment, (Resource) value);
				break;
			default:
				ManageScenesFragment.invokeShowUpdatedDialog(this.fragment, (Resource) value);
				break;
		}
	}
}
