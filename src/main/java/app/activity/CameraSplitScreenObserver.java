/*
 * Sends each Resource the LiveData emits to CameraSplitScreenFragment.observeCameraState, together
 * with the fragment held since construction.
 */
package app.activity;

import androidx.lifecycle.Observer;

import com.jalletia.residential.tablet.ui.main.view.CameraSplitScreenFragment;

import session.Resource;

public final class CameraSplitScreenObserver implements com.google.android.material.tabs.c_2.b_2,
        Observer {
    public final CameraSplitScreenFragment fragment;

    public CameraSplitScreenObserver(CameraSplitScreenFragment cameraSplitScreenFragment, int i2) {
        fragment = cameraSplitScreenFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A null value passes the cast and reaches observeCameraState as null.
        CameraSplitScreenFragment.observeCameraState(this.fragment, (Resource) obj);
    }
}
