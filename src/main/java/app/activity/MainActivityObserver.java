/*
 * Dispatches Resource updates from separate LiveData streams to four MainActivity handlers. The
 * kind chosen at construction decides which handler receives every value this instance observes.
 */
package app.activity;

import androidx.lifecycle.Observer;

import com.jalletia.residential.tablet.ui.main.view.MainActivity;

import session.Resource;

public final class MainActivityObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity mainActivity, int i2) {
        kind = i2;
        activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = kind;
        if (i2 == 0) {
            MainActivity.onComelitInfoReceived(this.activity, (Resource) obj);
        } else if (i2 == 1) {
            MainActivity.onComelitSessionReady(this.activity, (Resource) obj);
        } else if (i2 == 2) {
            // Kinds 3 and above, and negative kinds, all reach the activation handler in the final
            // branch.
            MainActivity.onComelitInfoCleared(this.activity, (Resource) obj);
        } else {
            MainActivity.onComelitActivated(this.activity, (Resource) obj);
        }
    }
}
