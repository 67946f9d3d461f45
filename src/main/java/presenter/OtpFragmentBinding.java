package presenter;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.w_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Carries one call's events from its presenter to the bus. Until the call screen is ready the events
 * are kept in order; after that each is posted on the main thread. Once shut down it drops them.
 */
public class OtpFragmentBinding {
    public final w_2 bus;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<Object> pendingEvents = new ArrayList<>();
    public boolean ready;
    public boolean shutDown;

    public OtpFragmentBinding(w_2 bus) {
        this.bus = bus;
    }

    public synchronized void dispatch(Object event) {
        if (shutDown) {
            return;
        }
        if (ready) {
            handler.post(new ForwardEventTask(this, event));
        } else {
            pendingEvents.add(event);
        }
    }
}
