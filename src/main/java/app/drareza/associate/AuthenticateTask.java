/*
 * Authenticates the entered code through the client away from the UI thread. The client's result
 * code is returned to the fragment's handler as the message what, so a result of 1 continues
 * association, while the client's exception becomes message 200, which shows an error.
 */
package app.drareza.associate;

import auth.KeypascoClient;

import com.drareza.vakten.lib.VaktenException;

public class AuthenticateTask implements Runnable {
    public final AssociateDeviceDialogFragment fragment;
    public final String sessionToken;

    public AuthenticateTask(AssociateDeviceDialogFragment associateDeviceDialogFragment, String str) {
        this.fragment = associateDeviceDialogFragment;
        this.sessionToken = str;
    }

    @Override
    public void run() {
        try {
            fragment.handler.sendEmptyMessage(KeypascoClient.getInstance(fragment.getContext()).associate("https://api2.keypascoid.com/api/clientapi/5", sessionToken));
        } catch (VaktenException e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(200);
        }
    }
}
