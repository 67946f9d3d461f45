/*
 * Creates a native operation from the context's handle, method name and properties with an empty
 * note, and stores the returned handle in Operation.
 */
package com.drareza.vakten.lib;

public class AssociateOperation extends Operation {
    public static native long create(long contextHandle, String methodName, String note, String methodProps);

    public AssociateOperation(VaktenContext context, String methodName, String methodProps) throws VaktenException {
        super(create(context.handle, methodName, "", methodProps));
    }
}
