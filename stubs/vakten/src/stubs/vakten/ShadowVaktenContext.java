// Stand-in for the native part (libvakten_jni) of the device-authentication library: a Robolectric
// shadow of com.drareza.vakten.lib.VaktenContext (see ShadowOperation).
package stubs.vakten;

import android.content.Context;

import com.drareza.vakten.lib.VaktenContext;

import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The library's context: a handle, with no native library to load. */
@Implements(value = VaktenContext.class, isInAndroidSdk = false)
public class ShadowVaktenContext {
    private static final AtomicLong handles = new AtomicLong();

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long create(Context context, String workingDirectory) {
        return handles.incrementAndGet();
    }

    @Implementation
    protected static void destroy(long handle) {
    }
}
