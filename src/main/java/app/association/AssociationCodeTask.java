package app.association;

import auth.KeypascoClient;

import com.drareza.vakten.lib.VaktenException;

/**
 * Kind 4 of app.dispatch.DispatchRunnable on its own: the library confirms the association code
 * that the server sent, and its result code goes to the controller's handler as the message (1 goes
 * on to register the trusted device; a VaktenException becomes 200, the error dialog).
 */
public final class AssociationCodeTask implements Runnable {
    public final AssociationController controller;
    public final String associationCode;

    public AssociationCodeTask(AssociationController controller, String associationCode) {
        this.controller = controller;
        this.associationCode = associationCode;
    }

    @Override
    public void run() {
        try {
            controller.handler.sendEmptyMessage(KeypascoClient.getInstance(controller.activity.getApplicationContext())
                    .callApi("https://api2.keypascoid.com/api/clientapi/5", associationCode));
        } catch (VaktenException e) {
            e.printStackTrace();
            controller.handler.sendEmptyMessage(200);
        }
    }
}
