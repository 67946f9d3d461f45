/*
 * Presents a dialog where the user enters an association code and a device name, then registers
 * this device as trusted for the current session's unit or tenant user. On creation it may post an
 * empty trusted-device request to the server. Confirming authenticates the code on a background
 * executor, and the result returns as a message to AssociateHandler, which on success posts the
 * device details and reports the outcome through AssociateDeviceCallback. The handler,
 * AssociateClickListener and the Retrofit callbacks all work on this fragment's public fields.
 * session is set in onCreateView, so association messages must arrive after the view exists.
 */
package app.drareza.associate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import api.ApiService;
import api.ServiceFactory;

import app.association.AuthResult;
import app.association.LayoutResources;
import app.association.StringResources;
import app.association.StyleResources;
import app.association.ViewIds;

import com.google.gson.JsonObject;
import com.jalletia.drareza.model.TrustedDevice;

import java.lang.ref.WeakReference;

import engine.CondoSessionInfo;
import engine.EngineContext;

import strings.StringConcat;

import util.AppExecutors;
import util.DeviceInfo;

public class AssociateDeviceDialogFragment extends DialogFragment {
    public static final String TAG = AssociateDeviceDialogFragment.class.getName();
    /**
     * Receives the outcome. onAttach may replace it with a parent, target or activity
     * implementation, and throws when none is set.
     */
    public AssociateDeviceCallback callback;
    public EditText codeInput;
    public TextView confirmButton;
    public EditText deviceNameInput;
    public final ApiService api;
    /**
     * Created in each constructor, so every message sent by the click listener, the task and the
     * callbacks goes through one weak-referencing handler.
     */
    public final AssociateHandler handler;
    /**
     * Null whenever no progress is showing; showProgress reuses an existing instance and
     * dismissProgress clears it.
     */
    public ProgressDialog progressDialog;

    /**
     * Filled in onCreateView from the engine singleton and read by the handler when it builds the
     * trusted-device request.
     */
    public EngineContext session;

    public AssociateDeviceDialogFragment() {
        this.callback = null;
        this.api = ServiceFactory.create(ApiService.class);
        this.session = null;
        this.handler = new AssociateHandler(this);
    }


    /**
     * The callback set here survives onAttach only if no parent or target fragment implements the
     * interface; it does take precedence over the activity.
     */
    public AssociateDeviceDialogFragment(AssociateDeviceCallback associateDeviceCallback) {
        this.callback = null;
        this.api = ServiceFactory.create(ApiService.class);
        this.session = null;
        this.handler = new AssociateHandler(this);
        this.callback = associateDeviceCallback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissProgress();
    }

    public final void dismissProgress() {
        ProgressDialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes the next showProgress create a fresh dialog instead of
            // reusing the dismissed one.
            this.progressDialog = null;
        }
    }

    /**
     * Forwards with no "no" button text and only onYes attached as an action.
     */
    public void showDialog(String title, String message, boolean cancelable, String yesText, String cancelText, Runnable onYes, Runnable onCancel) {
        showDialogWithActions(title, message, cancelable, yesText, null, cancelText, onYes, null, null);
    }

    public void showDialogWithActions(String title, String message, boolean cancelable, String yesText, String noText, String cancelText, final Runnable onYes, final Runnable onNo, final Runnable onCancel) {
        MessageDialog dialog = MessageDialog.newInstance(title, message, cancelable, yesText, noText, cancelText);
        // setCancelable(false) is applied after newInstance, so this message dialog cannot be
        // cancelled by a back press or an outside touch.
        dialog.setCancelable(false);
        if (onYes != null) {
            // Each wrapper closes the message dialog first and then runs the given action; a
            // button whose action is null gets no listener here.
            dialog.yesListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    onYes.run();
                }
            };
        }
        if (onNo != null) {
            dialog.noListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    onNo.run();
                }
            };
        }
        if (onCancel != null) {
            dialog.cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    onCancel.run();
                }
            };
        }
        // Without an activity there is no fragment manager, so the dialog is not shown.
        if (getActivity() != null) {
            dialog.show(getActivity().getSupportFragmentManager(), MessageDialog.class.getName());
        }
    }

    public final void showProgress(String message) {
        // The dialog is created once with the dialog theme and then reused; the settings below are
        // reapplied on every call, so the latest message replaces the earlier one.
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(getContext(), StyleResources.Theme_MyDialog);
        }
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(message);
        this.progressDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The lookup order is the parent fragment, then the target fragment, then the activity
        // only if nothing was found. For example, when both a parent and a target implement the
        // interface, the target ends up as callback.
        if (getParentFragment() != null && (getParentFragment() instanceof AssociateDeviceCallback)) {
            AssociateDeviceCallback parentCallback = getParentFragment() == null ? null : (AssociateDeviceCallback) getParentFragment();
            if (parentCallback != null) {
                this.callback = parentCallback;
            }
        }
        if (getTargetFragment() != null && (getTargetFragment() instanceof AssociateDeviceCallback)) {
            AssociateDeviceCallback targetCallback = getTargetFragment() == null ? null : (AssociateDeviceCallback) getTargetFragment();
            if (targetCallback != null) {
                this.callback = targetCallback;
            }
        }
        if (this.callback == null && getActivity() != null && (getActivity() instanceof AssociateDeviceCallback)) {
            AssociateDeviceCallback activityCallback = getActivity() == null ? null : (AssociateDeviceCallback) getActivity();
            if (activityCallback != null) {
                this.callback = activityCallback;
            }
        }
        // Failing attachment here lets later handler messages and response callbacks call callback
        // directly.
        if (this.callback == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(context);
            sb.append(" must implement DrarezaAssociateDeviceCallback");
            throw new RuntimeException(sb.toString());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.AppTheme_Dialog_NoTitle);
        // The request is sent only when the session holds no trusted-device request yet; otherwise
        // creation shows no progress and makes no network call.
        if (((CondoSessionInfo) EngineContext.getInstance().condoSessionInfo).trustedDeviceRequest == null) {
            CondoSessionInfo condoSessionInfo = (CondoSessionInfo) EngineContext.getInstance().condoSessionInfo;
            showProgress(getString(StringResources.loading_api));
            // The path depends on the session type. For example, CONDO with unitId 12 and
            // residentId 34 gives "/condo-units/12/residents/34/trusted-device-requests".
            // COMMERCIAL puts unitId in the tenant slot and residentId in the tenant-user slot.
            // CONDO_WITH_ID adds condoId in front of the unit.
            String path = condoSessionInfo.type.equals("CONDO") ? "/condo-units/{unitId}/residents/{residentId}/trusted-device-requests".replace("{unitId}", String.valueOf(condoSessionInfo.unitId)).replace("{residentId}", String.valueOf(condoSessionInfo.residentId)) : condoSessionInfo.type.equals("COMMERCIAL") ? "/condos/{condoId}/condo-tenants/{tenantId}/tenant-users/{tenantUserId}/trusted-device-requests".replace("{condoId}", String.valueOf(condoSessionInfo.condoId)).replace("{tenantId}", String.valueOf(condoSessionInfo.unitId)).replace("{tenantUserId}", String.valueOf(condoSessionInfo.residentId)) : condoSessionInfo.type.equals("CONDO_WITH_ID") ? "/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-device-requests".replace("{condoId}", String.valueOf(condoSessionInfo.condoId)).replace("{unitId}", String.valueOf(condoSessionInfo.unitId)).replace("{residentId}", String.valueOf(condoSessionInfo.residentId)) : "";
            String url = StringConcat.concat(new StringBuilder(), condoSessionInfo.conciergeEndPoint, path);
            // The body is an empty JSON object, and LoadRequestsCallback closes the progress shown
            // above.
            this.api.sendTrustedDeviceRequest(url, new JsonObject()).enqueue(new LoadRequestsCallback(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(LayoutResources.dialog_request_drareza_key, viewGroup, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Removes the window's own background, so only the inflated layout is drawn.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        // Must run before any message 1 reaches the handler, which reads session.condoSessionInfo.
        this.session = EngineContext.getInstance();
        // Together with setCanceledOnTouchOutside(false) above, neither a back press nor an
        // outside touch closes the dialog; the close button does.
        setCancelable(false);
        this.codeInput = (EditText) view.findViewById(ViewIds.etCode);
        this.deviceNameInput = (EditText) view.findViewById(ViewIds.etDeviceName);
        ImageButton closeButton = (ImageButton) view.findViewById(ViewIds.btnClose);
        this.confirmButton = (TextView) view.findViewById(ViewIds.btnConfirm);
        TextView messageView = (TextView) view.findViewById(ViewIds.tvMessage);
        // Action 0 closes the dialog with a cancellation report, and action 1 validates the inputs
        // and starts association.
        closeButton.setOnClickListener(new AssociateClickListener(this, 0));
        this.confirmButton.setOnClickListener(new AssociateClickListener(this, 1));
        messageView.setText(getString(StringResources.enter_security_code));
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 701) {
            boolean granted = false;
            // Stops at the first denied result. An empty grantResults array leaves granted false
            // and is handled as a denial.
            for (int result : grantResults) {
                granted = result == PackageManager.PERMISSION_GRANTED;
                if (!granted) {
                    break;
                }
            }
            if (granted) {
                // Clicking confirm again reruns validation and the permission check, which now
                // passes and posts message 501.
                this.confirmButton.performClick();
            } else if (getActivity() != null) {
                // Retry asks for all three permissions again with code 701, open settings starts
                // the system settings screen, and the third button only closes the dialog.
                showDialogWithActions(getString(StringResources.alert), getString(StringResources.security_permission_deny_msg), false, getString(StringResources.reTry), getString(StringResources.open_settings), getString(StringResources.sure), new Runnable() {
                    @Override
                    public void run() {
                        AssociateDeviceDialogFragment.this.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 701);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        AssociateDeviceDialogFragment.this.startActivity(new Intent("android.settings.SETTINGS"));
                    }
                }, null);
            }
        }
    }

    public interface AssociateDeviceCallback {
        /**
         * Receives SUCCESS with the created device, or USER_CANCELLED with null when the close
         * button is used.
         */
        void onDeviceAssociated(AuthResult authResult, TrustedDevice trustedDevice);
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * fragment, so UI work in handleMessage runs there even when AuthenticateTask sends from the
     * network executor.
     */
    public static class AssociateHandler extends Handler {
        /**
         * The weak reference lets the fragment be collected while messages are still queued;
         * messages arriving after that are ignored.
         */
        public final WeakReference<AssociateDeviceDialogFragment> fragmentRef;

        public AssociateHandler(AssociateDeviceDialogFragment associateDeviceDialogFragment) {
            this.fragmentRef = new WeakReference<>(associateDeviceDialogFragment);
        }

        @Override
        public void handleMessage(Message message) {
            AssociateDeviceDialogFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                int what = message.what;
                // Message 1 comes from AuthenticateTask forwarding the client's associate result.
                // The entered code is sent again as associationCode, together with the device name
                // and model details.
                if (what == 1) {
                    fragment.progressDialog.dismiss();
                    fragment.dismissProgress();
                    JsonObject body = new JsonObject();
                    body.addProperty("displayName", fragment.deviceNameInput.getText().toString());
                    body.addProperty("modelName", DeviceInfo.getModelName());
                    body.addProperty("modelNumber", Build.MODEL);
                    body.addProperty("associationCode", fragment.codeInput.getText().toString());
                    CondoSessionInfo condoSessionInfo = (CondoSessionInfo) fragment.session.condoSessionInfo;
                    // Unlike in onCreate, every type other than CONDO and COMMERCIAL takes the
                    // condo-scoped form with condoId, unit and resident.
                    String path = condoSessionInfo.type.equals("CONDO") ? "/condo-units/{unitId}/residents/{residentId}/trusted-devices".replace("{unitId}", String.valueOf(condoSessionInfo.unitId)).replace("{residentId}", String.valueOf(condoSessionInfo.residentId)) : condoSessionInfo.type.equals("COMMERCIAL") ? "/condos/{condoId}/condo-tenants/{tenantId}/tenant-users/{tenantUserId}/trusted-devices".replace("{condoId}", String.valueOf(condoSessionInfo.condoId)).replace("{tenantId}", String.valueOf(condoSessionInfo.unitId)).replace("{tenantUserId}", String.valueOf(condoSessionInfo.residentId)) : "/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-devices".replace("{condoId}", String.valueOf(condoSessionInfo.condoId)).replace("{unitId}", String.valueOf(condoSessionInfo.unitId)).replace("{residentId}", String.valueOf(condoSessionInfo.residentId));
                    String url = StringConcat.concat(new StringBuilder(), condoSessionInfo.conciergeEndPoint, path);
                    // AssociateResponseCallback handles the reply, either reporting SUCCESS or
                    // showing an error.
                    fragment.api.sendTrustedDevice(url, body).enqueue(new AssociateResponseCallback(fragment));
                } else if (what != 200) {
                    if (what == 501) {
                        // The code is read on the handler's thread before it is handed to the
                        // background task.
                        String code = fragment.codeInput.getText().toString();
                        AppExecutors.getInstance().networkIO.execute(new AuthenticateTask(fragment, code));
                    } else if (what == 502) {
                        // onAttach has already ensured that callback is set.
                        fragment.callback.onDeviceAssociated(AuthResult.USER_CANCELLED, null);
                    }
                } else {
                    // Message 200 is sent by AuthenticateTask when the authentication client
                    // throws.
                    fragment.dismissProgress();
                    fragment.showDialog(fragment.getString(StringResources.error), fragment.getString(StringResources.associate_error), false, fragment.getString(StringResources.ok), null, null, null);
                }
            }
        }
    }
}
