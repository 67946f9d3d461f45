/*
 * Drives the authentication step of the process dialog through three actions chosen at
 * construction. Action 0 runs the authenticate operation and maps its result code to the next
 * step, posting action 1 or 2 to the main thread for outcomes that end the dialog. Action 1
 * reports PERMISSION_ERROR and action 2 reports ERROR through the dialog's callback, and both then
 * close the dialog.
 */
package app.drareza.associate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.association.ValidationStatus;

import auth.KeypascoClient;

import com.drareza.vakten.lib.AuthenticateOperation;
import com.drareza.vakten.lib.Operation;
import com.drareza.vakten.lib.VaktenException;

import java.util.Objects;

import util.AppExecutors;

public final class LifecycleActionRunnable implements Runnable {
    /**
     * 0 authenticates, 1 reports a permission error, and any other value reports a general error.
     */
    public final int action;
    public final DrarezaProcessDialog dialog;

    public LifecycleActionRunnable(DrarezaProcessDialog drarezaProcessDialog, int action) {
        this.action = action;
        this.dialog = drarezaProcessDialog;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                DrarezaProcessDialog drarezaProcessDialog = this.dialog;
                Objects.requireNonNull(drarezaProcessDialog);
                try {
                    KeypascoClient client = KeypascoClient.getInstance(drarezaProcessDialog.getContext());
                    String drarezaSessionId = drarezaProcessDialog.drarezaInfo.getDrarezaSessionId();
                    Objects.requireNonNull(client);
                    Operation authenticateOperation = new AuthenticateOperation(client.context, "https://api2.keypascoid.com/api/clientapi/5", "pts", drarezaSessionId);
                    // The operation runs on the calling thread before its result code is read;
                    // outcomes that close the dialog are posted to the main-thread executor.
                    Operation.execute(authenticateOperation.handle);
                    int resultCode = Operation.getResultCode(authenticateOperation.handle);
                    boolean started = true;
                    // Results are used only while the dialog's lifecycle is at least STARTED.
                    // Otherwise the result is dropped.
                    if (((LifecycleRegistry) drarezaProcessDialog.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) {
                        started = false;
                    }
                    if (started) {
                        // For example, code 1 asks the dialog for an association check and 214
                        // posts action 1. Any other code first renews the device session and sets
                        // attemptCount to 1, and a later such code posts action 2.
                        if (resultCode == 1) {
                            drarezaProcessDialog.requestAssociationCheck();
                        } else if (resultCode != 214) {
                            // attemptCount at 0 allows one renewal here; since this code only ever
                            // sets it to 1, a further failure reports an error instead.
                            if (drarezaProcessDialog.attemptCount == 0) {
                                drarezaProcessDialog.renewDeviceSession();
                                drarezaProcessDialog.attemptCount = 1;
                            } else {
                                AppExecutors.getInstance().mainThread.execute(new LifecycleActionRunnable(drarezaProcessDialog, 2));
                            }
                        } else {
                            AppExecutors.getInstance().mainThread.execute(new LifecycleActionRunnable(drarezaProcessDialog, 1));
                        }
                    }
                    return;
                } catch (VaktenException ignored) {
                    // The error is reported only while the dialog is at least STARTED, matching
                    // the check on the normal path.
                    if (((LifecycleRegistry) drarezaProcessDialog.getLifecycle()).getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                        AppExecutors.getInstance().mainThread.execute(new LifecycleActionRunnable(drarezaProcessDialog, 2));
                    }
                    return;
                }
            case 1:
                DrarezaProcessDialog permissionErrorDialog = this.dialog;
                // The callback runs before dismiss, so it sees the dialog still open.
                permissionErrorDialog.callback.onResult(ValidationStatus.PERMISSION_ERROR, null, null);
                permissionErrorDialog.dismiss();
                return;
            default:
                DrarezaProcessDialog errorDialog = this.dialog;
                // Reached for action 2 or any other unlisted value.
                errorDialog.callback.onResult(ValidationStatus.ERROR, null, null);
                errorDialog.dismiss();
                return;
        }
    }
}
