/*
 * Creates a native operation from the context's handle, method name, the caller's note and
 * properties, and stores the returned handle in Operation.
 */
package com.drareza.vakten.lib;

public class AuthenticateOperation extends Operation {
    public static native long create(long contextHandle, String methodName, String note, String methodProps);

    public AuthenticateOperation(VaktenContext context, String methodName, String note, String methodProps) throws VaktenException {
        super(create(context.handle, methodName, note, methodProps));
    }
}
