/*
 * Gives the device-trust dialogs their view ids as static int fields. Each is taken from the
 * ResourceIds field of the same name, not from R.id, so these ids follow whatever that table
 * holds.
 */
package app.association;

import app.resources2.ResourceIds;

/** The view ids of the device-trust dialogs, as the app's id table holds them. */
public final class ViewIds {
    public static final int btnClose = ResourceIds.btnClose;
    public static final int btnConfirm = ResourceIds.btnConfirm;
    public static final int etCode = ResourceIds.etCode;
    public static final int etDeviceName = ResourceIds.etDeviceName;
    public static final int tvMessage = ResourceIds.tvMessage;
    public static final int drareza_layout = ResourceIds.drareza_layout;
    public static final int tvDialogOk = ResourceIds.tvDialogOk;
    public static final int tvDialogNo = ResourceIds.tvDialogNo;
    public static final int tvDialogCancel = ResourceIds.tvDialogCancel;
    public static final int tvDialogTitle = ResourceIds.tvDialogTitle;
    public static final int tvErrorMsg = ResourceIds.tvErrorMsg;
}
