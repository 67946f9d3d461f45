/*
 * Serves SettingsFragment as both swipe-to-refresh listener and LiveData observer. A pull to
 * refresh calls reloadViewModel, and each observed Resource is passed to handleRoomsState with the
 * held fragment.
 */
package app.activity;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalletia.residential.tablet.ui.main.view.SettingsFragment;

import session.Resource;

public final class SettingsObserver implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final SettingsFragment fragment;

    public SettingsObserver(SettingsFragment settingsFragment, int i2) {
        fragment = settingsFragment;
    }

    @Override
    public final void onRefresh() {
        SettingsFragment.reloadViewModel(this.fragment);
    }

    @Override
    public final void onChanged(Object obj) {
        SettingsFragment.handleRoomsState(this.fragment, (Resource) obj);
    }
}
