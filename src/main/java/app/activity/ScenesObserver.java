/*
 * Passes observed Resource values to ScenesFragment. Kind 0 feeds the scenes list result, and any
 * other kind feeds the scene action result.
 */
package app.activity;

import androidx.lifecycle.Observer;

import com.jalletia.residential.tablet.ui.main.view.ScenesFragment;

import session.Resource;

public final class ScenesObserver implements Observer {
    public final int kind;
    public final ScenesFragment fragment;

    public ScenesObserver(ScenesFragment scenesFragment, int i2) {
        kind = i2;
        fragment = scenesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = kind;
        // Both branches cast to Resource, so the kinds differ only in which handler is called.
        if (i2 == 0) {
            ScenesFragment.onScenesResult(this.fragment, (Resource) obj);
        } else {
            ScenesFragment.onSceneActionResult(this.fragment, (Resource) obj);
        }
    }
}
