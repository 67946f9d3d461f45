/*
 * A click listener that only closes the given message dialog, for buttons with no follow-up
 * action.
 */
package session;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import dialog.MessageDialogFragment;

public final class DismissDialogListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialogFragment dialog;

    public DismissDialogListener(MessageDialogFragment messageDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = messageDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // The kind is stored, but both branches just call dismiss, so a caller may pass any value.
        switch (this.kind) {
            case 0:
                DialogFragment dialog = this.dialog;
                dialog.dismiss();
                return;
            default:
                DialogFragment dialog2 = this.dialog;
                dialog2.dismiss();
                return;
        }
    }
}
