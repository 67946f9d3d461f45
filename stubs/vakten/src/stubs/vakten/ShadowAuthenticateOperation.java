// Stand-in for the native part (libvakten_jni) of the device-authentication library: a Robolectric
// shadow of com.drareza.vakten.lib.AuthenticateOperation (see ShadowOperation).
package stubs.vakten;

import com.drareza.vakten.lib.AuthenticateOperation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Authenticating this device for a device session the backend renewed. */
@Implements(value = AuthenticateOperation.class, isInAndroidSdk = false)
public class ShadowAuthenticateOperation {
    @Implementation
    protected static long create(long contextHandle, String methodName, String note, String methodProps) {
        return ShadowOperation.newOperation();
    }
}
