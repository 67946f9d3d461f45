/*
 * A click listener that closes a message dialog and then runs a follow-up action. Both kind
 * branches do the same thing, so the kind value does not change the behavior.
 */
package session;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import dialog.MessageDialogFragment;

public final class DismissAndRunListener implements View.OnClickListener {
    public final int kind;
    public final MessageDialogFragment dialog;
    public final Runnable action;

    public DismissAndRunListener(MessageDialogFragment messageDialogFragment, Runnable runnable, int kind) {
        this.kind = kind;
        this.dialog = messageDialogFragment;
        this.action = runnable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                DialogFragment dialog = this.dialog;
                Runnable action = this.action;
                // The dialog is dismissed before the action runs, so a screen or dialog the action
                // opens is not stacked on top of this one. A null action throws
                // NullPointerException, but only after the dialog has already been dismissed.
                dialog.dismiss();
                action.run();
                return;
            default:
                DialogFragment dialog2 = this.dialog;
                Runnable action2 = this.action;
                dialog2.dismiss();
                action2.run();
                return;
        }
    }
}
