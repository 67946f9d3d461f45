/*
 * Serves the controls fragment both as a swipe-to-refresh listener and as a LiveData observer. A
 * refresh always reaches the fragment's refresh handler, whatever the type. An observed value is
 * dispatched by type to one of eight static handlers and cast to what that handler expects.
 */
package app.ui.wiring;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment;

import session.Resource;

public final class ControlsFragmentCallback
	implements Observer, SwipeRefreshLayout.OnRefreshListener
{
	/**
	 * Read only by onChanged: 0 to 6 select specific handlers, and any other value selects the
	 * permission handler.
	 */
	public final int type;
	public final ControlsFragment fragment;
	
	public ControlsFragmentCallback(final ControlsFragment fragment, final int type) {
		this.type = type;
		// Both branches store the fragment the same way.
		switch (type) {
			case 0: {
				this.fragment = fragment;
				break;
			}
			default: {
				this.fragment = fragment;
				break;
			}
		}
	}
	
	@Override
	public void onRefresh() {
		// Ignores type, so an instance created with any type works as the refresh listener.
		ControlsFragment.onRefresh(fragment);
	}
	
	@Override
	public void onChanged(final Object value) {
		switch (type) {
			case 0: {
				ControlsFragment.onDeviceGroupsCleared(fragment, (Boolean) value);
				break;
			}
			case 1: {
				ControlsFragment.onDeviceGroupsResult(fragment, (Resource) value);
				break;
			}
			case 2: {
				ControlsFragment.onSmartDeviceResult(fragment, (Resource) value);
				break;
			}
			case 3: {
				ControlsFragment.onRenewResult(fragment, (Resource) value);
				break;
			}
			case 4: {
				ControlsFragment.onDrarezaRenewResult(fragment, (Resource) value);
				break;
			}
			case 5: {
				ControlsFragment.onDrarezaNotRenewed(fragment, (Boolean) value);
				break;
			}
			case 6: {
				ControlsFragment.onDrarezaAssociated(fragment, (Boolean) value);
				break;
			}
			default: {
				ControlsFragment.onPermissionRequired(fragment, (Boolean) value);
				break;
			}
		}
	}
}
