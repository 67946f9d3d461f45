/*
 * Owns one native context handle, built from an Android Context and the absolute path of its
 * private files directory, and released through destroy when the object is finalized. getInstance
 * keeps the first context it builds in a static field. The static natives take that handle to set
 * a service URL with credential bytes, user and credential ids, and the app's version and label.
 */
package com.drareza.vakten.lib;

import android.content.Context;

public final class VaktenContext {
    static {
        System.loadLibrary("vakten_jni-1.41.0");
    }

    public static native long create(Context context, String workingDirectory);

    public static native void destroy(long handle);

    @Override
    public void finalize() throws Throwable {
        VaktenContext.destroy(handle);
        super.finalize();
    }

    public long handle;

    public VaktenContext(Context context) throws VaktenException {
        handle = VaktenContext.create(context, context.getFilesDir().getAbsolutePath());
    }

    public static VaktenContext instance = null;

    /**
     * Later calls ignore their Context argument and return the cached instance, so the working
     * directory always comes from the Context passed on the first call.
     */
    public static VaktenContext getInstance(Context context) throws VaktenException {
        if (instance == null) {
            instance = new VaktenContext(context);
        }

        return instance;
    }

    public static native int setClientApiKey(long handle, String serviceUrl, byte[] credential);
    public static native int setServerCredential(long handle, byte[] userId, byte[] credentialId);
    public static native void setApplicationVersion(long handle, String version);
    public static native void setApplicationLabel(long handle, String label);
}
