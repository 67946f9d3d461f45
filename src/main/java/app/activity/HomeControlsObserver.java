/*
 * Adapts HomeControlsFragment callbacks to two listener types. onRefresh calls onRefreshRequested
 * no matter what kind holds, while onChanged uses kind to choose among eight fragment handlers.
 * Kinds 0, 5, 6 and the default expect Boolean values; kinds 1 through 4 expect Resource values.
 */
package app.activity;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalletia.residential.tablet.ui.main.view.HomeControlsFragment;

import session.Resource;

public final class HomeControlsObserver implements Observer, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final HomeControlsFragment fragment;

    public HomeControlsObserver(HomeControlsFragment homeControlsFragment, int i2) {
        kind = i2;
        fragment = homeControlsFragment;
    }

    @Override
    public final void onRefresh() {
        HomeControlsFragment.onRefreshRequested(this.fragment);
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = kind;
        // Each case returns at once, so exactly one handler runs per change. Kind 7, or any value
        // outside 0 to 6, falls to the default permission handler and is cast to Boolean.
        switch (i2) {
            case 0:
                HomeControlsFragment.observeRefreshTrigger(this.fragment, (Boolean) obj);
                return;
            case 1:
                HomeControlsFragment.observeDeviceGroups(this.fragment, (Resource) obj);
                return;
            case 2:
                HomeControlsFragment.observeDeviceUpdate(this.fragment, (Resource) obj);
                return;
            case 3:
                HomeControlsFragment.observeDrarezaEntities(this.fragment, (Resource) obj);
                return;
            case 4:
                HomeControlsFragment.observeDrarezaRenewed(this.fragment, (Resource) obj);
                return;
            case 5:
                HomeControlsFragment.observeDrarezaNotReady(this.fragment, (Boolean) obj);
                return;
            case 6:
                HomeControlsFragment.observeDrarezaAssociated(this.fragment, (Boolean) obj);
                return;
            default:
                HomeControlsFragment.observePermissionRequest(this.fragment, (Boolean) obj);
                return;
        }
    }
}
