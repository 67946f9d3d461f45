// Stand-in for the native part (libvakten_jni) of the device-authentication library: a Robolectric
// shadow of com.drareza.vakten.lib.AssociateOperation (see ShadowOperation).
package stubs.vakten;

import com.drareza.vakten.lib.AssociateOperation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Associating this device with the code the user or the server gives. */
@Implements(value = AssociateOperation.class, isInAndroidSdk = false)
public class ShadowAssociateOperation {
    @Implementation
    protected static long create(long contextHandle, String methodName, String note, String methodProps) {
        return ShadowOperation.newOperation();
    }
}
