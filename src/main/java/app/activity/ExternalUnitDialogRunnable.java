/*
 * Holds everything needed to show an IntercomListDialog over MainActivity, namely the external
 * unit list and the result listener, and builds and shows the dialog only when run() is called.
 */
package app.activity;

import app.intercom.IntercomListDialog;

import dialog.DialogResultListener;

import com.jalletia.residential.tablet.ui.main.view.MainActivity;

import java.util.List;

public final class ExternalUnitDialogRunnable implements Runnable {
    /**
     * Chooses the branch in run(); the list and the listener go to the dialog unchanged in either
     * branch.
     */
    public final int kind;
    public final MainActivity activity;
    public final DialogResultListener callbackListener;
    /**
     * Raw List kept by reference, not copied, so any change the owner makes before run() is what
     * the dialog receives.
     */
    public final List externalUnits;

    public ExternalUnitDialogRunnable(MainActivity mainActivity, List list, DialogResultListener dialogResultListener, int i2) {
        kind = i2;
        activity = mainActivity;
        externalUnits = list;
        callbackListener = dialogResultListener;
    }

    @Override
    public final void run() {
        int kind2 = kind;
        // Every kind shows the dialog on the activity itself.
        if (kind2 == 0) {
            new IntercomListDialog(activity, externalUnits, callbackListener).show();
        } else {
            new IntercomListDialog(activity, externalUnits, callbackListener).show();
        }
    }
}
