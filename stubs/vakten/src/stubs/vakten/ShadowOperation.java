// Stand-in for the native part (libvakten_jni) of the device-authentication library and its cloud
// service, a sign-in service that can't be had here: a Robolectric shadow of com.drareza.vakten.lib.Operation.
package stubs.vakten;

import com.drareza.vakten.lib.Operation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Operations live here by handle. Running one answers as the service does for an associated device:
 * result code 1 (accepted). An operation not run yet has no result (0).
 */
@Implements(value = Operation.class, isInAndroidSdk = false)
public class ShadowOperation {
    private static final AtomicLong handles = new AtomicLong();
    private static final Map<Long, Integer> results = new ConcurrentHashMap<>();

    /** A new operation's handle, for the create() of each operation kind. */
    static long newOperation() {
        long handle = handles.incrementAndGet();
        results.put(handle, 0);
        return handle;
    }

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void execute(long handle) {
        results.replace(handle, 1);
    }

    @Implementation
    protected static int getResultCode(long handle) {
        return results.getOrDefault(handle, 0);
    }

    @Implementation
    protected static void destroy(long handle) {
        results.remove(handle);
    }
}
