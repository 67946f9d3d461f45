/*
 * Defers a permission request for the association fragment until the explanation dialog's yes
 * button runs it; code 701 routes the answer to the fragment's onRequestPermissionsResult.
 */
package app.drareza.associate;

public class RequestPermissionsRunnable implements Runnable {
    public final AssociateDeviceDialogFragment fragment;
    public final String[] permissions;

    public RequestPermissionsRunnable(AssociateDeviceDialogFragment associateDeviceDialogFragment, String[] permissions) {
        this.fragment = associateDeviceDialogFragment;
        this.permissions = permissions;
    }

    @Override
    public void run() {
        this.fragment.requestPermissions(this.permissions, 701);
    }
}
