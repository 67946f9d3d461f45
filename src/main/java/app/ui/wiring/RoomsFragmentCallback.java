/*
 * Serves the rooms fragment as a swipe-to-refresh listener and a LiveData observer. A refresh
 * always calls onRefreshRequested, whatever the type.
 */
package app.ui.wiring;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalletia.resi_smart_controls.ui.main.view.RoomsFragment;

import session.Resource;

public final class RoomsFragmentCallback
	implements SwipeRefreshLayout.OnRefreshListener, Observer
{
	public final int type;
	public final RoomsFragment fragment;
	
	public RoomsFragmentCallback(final RoomsFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}
	
	@Override
	public void onRefresh() {
		RoomsFragment.onRefreshRequested(fragment);
	}
	
	@Override
	public void onChanged(final Object value) {
		// Only 1 routes to onDevicesLoaded; 0 and every other value go to onSortFinished.
		switch (type) {
			case 1: {
				RoomsFragment.onDevicesLoaded(fragment, (Resource) value);
				break;
			}
			default: {
				RoomsFragment.onSortFinished(fragment, (Resource) value);
				break;
			}
		}
	}
}
