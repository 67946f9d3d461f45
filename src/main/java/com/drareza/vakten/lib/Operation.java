/*
 * Holds a native operation handle for subclasses. The native library loads when the class
 * initializes, before any native call; execute and getResultCode take the handle, and finalize
 * passes it to destroy.
 */
package com.drareza.vakten.lib;

public abstract class Operation {
    static {
        System.loadLibrary("vakten_jni-1.41.0");
    }

    public static native void destroy(long handle);

    @Override
    public void finalize() throws Throwable {
        Operation.destroy(handle);
        super.finalize();
    }

    public long handle;

    public Operation(long handle) {
        this.handle = handle;
    }

    public static native void execute(long handle);
    public static native int getResultCode(long handle);

}
