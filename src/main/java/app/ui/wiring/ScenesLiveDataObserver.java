/*
 * LiveData observer for the scenes fragment. Type 0 sends Resource values to onScenesLoaded; any
 * other type sends them to onSceneRunResult.
 */
package app.ui.wiring;

import androidx.lifecycle.Observer;

import com.jalletia.resi_smart_controls.ui.main.view.ScenesFragment;

import session.Resource;

public final class ScenesLiveDataObserver implements Observer {
	public final int type;
	public final ScenesFragment fragment;
	
	public ScenesLiveDataObserver(final ScenesFragment fragment, final int type) {
		this.type = type;
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(final Object value) {
        // Both handlers take a Resource, so the cast is the same in either branch.
        switch (type) {
			case 0:
				ScenesFragment.onScenesLoaded(this.fragment, (Resource) value);
				break;
			default:
				ScenesFragment.onSceneRunResult(this.fragment, (Resource) value);
				break;
		}
	}
}
