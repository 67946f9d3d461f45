package flags.proto;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler bound to the given looper.
 */
public final class MainThreadHandler extends Handler {

    /**
     * Messages run on whichever looper is passed in, not necessarily the main one.
     */
    public MainThreadHandler(Looper looper) {
        super(looper);
    }
}
