/*
 * Handles a click on the IntercomListDialog's cancel control. It reports the result "cancel", with
 * 0 and null as the other arguments, to the caller's DialogResultListener, then dismisses the
 * dialog.
 */
package app.intercom;

import android.view.View;

import dialog.DialogResultListener;

public final class CancelDialogListener implements View.OnClickListener {
    public final int kind;
    public final DialogResultListener callbackListener;
    public final IntercomListDialog dialog;

    public CancelDialogListener(DialogResultListener dialogResultListener, IntercomListDialog intercomListDialog, int i2) {
        kind = i2;
        callbackListener = dialogResultListener;
        dialog = intercomListDialog;
    }

    @Override
    public final void onClick(View view) {
        int i2 = kind;
        // Both kinds report a cancel to the caller and close the dialog.
        if (i2 == 0) {
            // The listener is told before dismiss(), so its callback runs while the dialog is
            // still showing.
            callbackListener.onResult("cancel", 0, null);
            dialog.dismiss();
        } else {
            callbackListener.onResult("cancel", 0, null);
            dialog.dismiss();
        }
    }
}
