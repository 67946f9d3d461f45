/*
 * Routes clicks from the association dialog and the network settings screen through one listener,
 * with the branch chosen by an action code fixed at construction. Action 0 closes the dialog and
 * reports cancellation through its handler. Action 1 validates the two inputs, checks runtime
 * permissions and then starts association by posting a message to the handler. Any other action
 * forwards to the settings fragment's disconnect handler. The target is stored as Object and cast
 * per action, so the action code must match the kind of object passed in.
 */
package app.drareza.associate;

import android.view.View;

import app.association.StringResources;

import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;

import java.util.ArrayList;

import util.DeviceInfo;

import validation.InputValidator;

public final class AssociateClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes, 1 confirms, and any other value disconnects.
     */
    public final int action;
    public final Object target;

    /**
     * Always uses action 2, which onClick sends to the default disconnect branch.
     */
    public AssociateClickListener(DeviceNetworkSettingsFragment deviceNetworkSettingsFragment) {
        this.action = 2;
        this.target = deviceNetworkSettingsFragment;
    }

    /**
     * Callers pass 0 for the close button and 1 for the confirm button.
     */
    public AssociateClickListener(AssociateDeviceDialogFragment associateDeviceDialogFragment, int action) {
        this.action = action;
        this.target = associateDeviceDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AssociateDeviceDialogFragment fragment = (AssociateDeviceDialogFragment) this.target;
                if (fragment.getActivity() != null) {
                    // The keyboard is hidden only while the fragment is attached to an activity.
                    DeviceInfo.hideKeyboard(fragment.getActivity());
                }
                // Message 502 makes the handler report USER_CANCELLED to the callback; it is
                // queued and handled later on the handler's thread.
                fragment.handler.sendEmptyMessage(502);
                fragment.dismiss();
                return;
            }
            case 1: {
                AssociateDeviceDialogFragment fragment = (AssociateDeviceDialogFragment) this.target;
                int valid;
                // The code field is checked first, and the device name is checked only when the
                // code is present, so at most one error dialog appears per click.
                if (InputValidator.isEmpty(fragment.codeInput.getText().toString())) {
                    fragment.showDialog(fragment.getString(StringResources.error), fragment.getString(StringResources.code_required), false, fragment.getString(StringResources.ok), null, null, null);
                    fragment.codeInput.setError(fragment.getString(StringResources.code_required));
                    valid = 0;
                } else {
                    // Clearing the error here removes a marker left by an earlier failed click.
                    fragment.codeInput.setError(null);
                    if (InputValidator.isEmpty(fragment.deviceNameInput.getText().toString())) {
                        fragment.showDialog(fragment.getString(StringResources.error), fragment.getString(StringResources.device_name_required), false, fragment.getString(StringResources.ok), null, null, null);
                        fragment.deviceNameInput.setError(fragment.getString(StringResources.device_name_required));
                        valid = 0;
                    } else {
                        fragment.deviceNameInput.setError(null);
                        valid = 1;
                    }
                }
                // valid stays 0 when either field is empty, so nothing further happens until the
                // user corrects it and clicks again.
                if (valid != 0) {
                    if (fragment.getActivity() != null) {
                        DeviceInfo.hideKeyboard(fragment.getActivity());
                    }
                    // Stays false when the fragment has no activity or a permission is missing, so
                    // association starts only after every check passes.
                    boolean allGranted = false;
                    if (fragment.getActivity() != null) {
                        // permissions is filled only through the hasPermission calls below, and
                        // reasons gets one phrase each time a check returns false.
                        ArrayList permissions = new ArrayList();
                        ArrayList reasons = new ArrayList();
                        if (!DeviceInfo.hasPermission(fragment.getActivity(), permissions, "android.permission.ACCESS_FINE_LOCATION")) {
                            reasons.add("access your location");
                        }
                        if (!DeviceInfo.hasPermission(fragment.getActivity(), permissions, "android.permission.READ_PHONE_STATE")) {
                            reasons.add("read phone state");
                        }
                        if (!DeviceInfo.hasPermission(fragment.getActivity(), permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            // The wording depends on earlier entries. With location and storage
                            // missing, the message reads "You need to allow the app to access your
                            // location, and write external storage."; with only storage missing,
                            // it ends "to write external storage.".
                            reasons.add(reasons.isEmpty() ? "write external storage." : "and write external storage.");
                        }
                        if (permissions.size() > 0) {
                            String[] permissionArray = new String[permissions.size()];
                            // Given an array of exactly the right size, toArray fills and returns
                            // that same array; the instanceof check keeps the String[] type.
                            Object[] array = permissions.toArray(permissionArray);
                            if (array instanceof String[]) {
                                permissionArray = (String[]) array;
                            }
                            if (reasons.size() > 0) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("You need to allow the app to ");
                                sb.append((String) reasons.get(0));
                                for (int index = 1; index < reasons.size(); index++) {
                                    sb.append(", ");
                                    sb.append((String) reasons.get(index));
                                }
                                // The explanation dialog's yes button runs
                                // RequestPermissionsRunnable, which asks for the same missing
                                // permissions with code 701; the cancel button has no action
                                // attached.
                                fragment.showDialog(fragment.getString(StringResources.alert), sb.toString(), false, fragment.getString(StringResources.ok), fragment.getString(StringResources.cancel), new RequestPermissionsRunnable(fragment, permissionArray), null);
                            } else {
                                // With no reason to show, permissions are requested at once. The
                                // answer arrives in the fragment's onRequestPermissionsResult with
                                // code 701, which clicks confirm again when everything is granted.
                                fragment.requestPermissions(permissionArray, 701);
                            }
                        } else {
                            allGranted = true;
                        }
                    }
                    if (allGranted) {
                        // Progress stays up while message 501 runs authentication with the entered
                        // code on the network executor; messages 1 and 200 from that task dismiss
                        // it.
                        fragment.showProgress(fragment.getString(StringResources.associating));
                        fragment.handler.sendEmptyMessage(501);
                    }
                }
                return;
            }
            default:
                // Calls the settings fragment's static disconnect handler with the clicked view.
                DeviceNetworkSettingsFragment.onDisconnectClick((DeviceNetworkSettingsFragment) this.target, view);
                return;
        }
    }
}
