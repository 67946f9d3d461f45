/*
 * Routes two callback sources to the held CameraSingleViewFragment. Integer values from LiveData
 * go to onPageSelected, and libVLC MediaPlayer events go to onPlayerEvent.
 */
package app.activity;

import androidx.lifecycle.Observer;

import com.jalletia.residential.tablet.ui.main.view.CameraSingleViewFragment;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

public final class CameraSingleViewObserver implements Observer,
        MediaPlayer.EventListener {
    public final CameraSingleViewFragment fragment;

    public CameraSingleViewObserver(CameraSingleViewFragment cameraSingleViewFragment, int i2) {
        fragment = cameraSingleViewFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CameraSingleViewFragment.onPageSelected(this.fragment, (Integer) obj);
    }

    @Override
    public final void onEvent(AbstractVLCEvent abstractVLCEvent) {
        // The downcast expects a MediaPlayer.Event; any other AbstractVLCEvent subtype would throw
        // ClassCastException.
        CameraSingleViewFragment.onPlayerEvent(this.fragment, (MediaPlayer.Event) abstractVLCEvent);
    }
}
