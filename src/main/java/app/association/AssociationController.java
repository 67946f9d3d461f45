/*
 * Coordinates device association by driving each step through messages to its MessageHandler. The
 * controller holds the activity, the listener, the API service and the current association code.
 * ASSOCIATION_CODE_RECEIVED passes the code to a DispatchRunnable on a background executor.
 * CHECK_STATUS builds a trusted-device request from the engine's condo session and posts it, and
 * TrustedDeviceCallback handles the reply. ERROR_OCCURRED shows an error dialog.
 */
package app.association;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

import api.ApiService;
import api.ServiceFactory;
import androidx.appcompat.app.AppCompatActivity;
import util.AppExecutors;
import util.DeviceInfo;
import app.drareza.associate.MessageDialog;
import app.dispatch.DispatchRunnable;
import retrofit2.Call;
import engine.CondoSessionInfo;
import engine.EngineContext;
import strings.StringConcat;

public class AssociationController {

    public static final int DEFAULT_CODE = 0;
    /**
     * This is package-private so AssociationCodeCallback can post it once the code is stored.
     */
    static final int ASSOCIATION_CODE_RECEIVED = 501;
    private static final int ERROR_OCCURRED = 200;
    private static final int CHECK_STATUS = 1;

    public final AssociationListener callback;
    public final AppCompatActivity activity;
    /**
     * This is null until AssociationCodeCallback sets it, and it is read when
     * ASSOCIATION_CODE_RECEIVED and CHECK_STATUS are handled.
     */
    public String associationCode;
    public final ApiService api;

    /**
     * Handler's no-argument constructor binds this handler to the looper of the thread that
     * constructs the controller.
     */
    public final MessageHandler handler = new MessageHandler(this);

    public interface AssociationListener {
    }

    public AssociationController(AppCompatActivity activity, AssociationListener callback) {
        this.api = ServiceFactory.create(ApiService.class);
        this.activity = activity;
        this.callback = callback;
    }

    // Only the title, message, flag and positive label reach the dialog
    public void showDialog(String title, String message, boolean onDrareza, String positiveLabel, String negativeLabel, Runnable positiveAction, Runnable negativeAction) {

        final DialogFragment dialog = MessageDialog.newInstance(title, message, onDrareza, positiveLabel, null, null);

        // Back presses and taps outside the dialog do not dismiss it.
        dialog.setCancelable(false);

        FragmentActivity host = activity;
        // If no activity is held, nothing is shown.
        if(host != null) {
            dialog.show(host.getSupportFragmentManager(), MessageDialog.class.getName());
        }
    }

    public static class MessageHandler extends Handler {

        public final WeakReference<AssociationController> controllerRef;

        public MessageHandler(AssociationController controller){
            super();
            // The weak reference keeps queued messages from holding the controller and its
            // activity in memory.
            controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            AssociationController controller = controllerRef.get();

            // Once the controller has been collected, the message is dropped without any effect.
            if (controller == null)
                return;

            switch (msg.what) {
                case CHECK_STATUS: {
                    // This assumes the engine's session info is a CondoSessionInfo, and the cast
                    // throws otherwise.
                    CondoSessionInfo session = (CondoSessionInfo) EngineContext.getInstance().condoSessionInfo;
                    JsonObject reqObj = new JsonObject();
                    reqObj.addProperty("displayName", session.displayName);
                    reqObj.addProperty("modelName", DeviceInfo.getModelName());
                    reqObj.addProperty("modelNumber", Build.MODEL);
                    reqObj.addProperty("associationCode", controller.associationCode);

                    String baseUrl;

                    // The condo type chooses the path. For example, CONDO with unitOrTenantId 12
                    // and residentOrTenantUserId 34 gives
                    // "/condo-units/12/residents/34/trusted-devices". COMMERCIAL uses the condo,
                    // tenant and tenant-user path, and any other type uses the condo-scoped unit
                    // and resident path.
                    if(session.condoType.equals("CONDO")) {
                        baseUrl = "/condo-units/{unitId}/residents/{residentId}/trusted-devices".replace("{unitId}", String.valueOf(session.unitOrTenantId)).replace("{residentId}", String.valueOf(session.residentOrTenantUserId));
                    }
                    else if (session.condoType.equals("COMMERCIAL")) {
                        baseUrl = "/condos/{condoId}/condo-tenants/{tenantId}/tenant-users/{tenantUserId}/trusted-devices".replace("{condoId}", String.valueOf(session.condoId)).replace("{tenantId}", String.valueOf(session.unitOrTenantId)).replace("{tenantUserId}", String.valueOf(session.residentOrTenantUserId));
                    }
                    else {
                        baseUrl = "/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-devices".replace("{condoId}", String.valueOf(session.condoId)).replace("{unitId}", String.valueOf(session.unitOrTenantId)).replace("{residentId}", String.valueOf(session.residentOrTenantUserId));
                    }

                    // The session's base URL is prepended to the chosen path.
                    String url = StringConcat.concat(new StringBuilder(), session.baseUrl, baseUrl);

                    Call<JsonObject> call = controller.api.postTrustedDevice(url, reqObj);
                    // The call is asynchronous, and TrustedDeviceCallback reports the outcome.
                    call.enqueue(new TrustedDeviceCallback(controller));
                }
                break;
                case ASSOCIATION_CODE_RECEIVED: {
                    // The dispatch work runs off the handler's thread and receives the code as it
                    // stands when this message is handled.
                    AppExecutors.get().backgroundExecutor.execute(new DispatchRunnable(controller, controller.associationCode));
                }
                break;

                case ERROR_OCCURRED: {
                    // This shows a fixed error dialog with only an OK label and no actions
                    // attached.
                    controller.showDialog(controller.activity.getApplicationContext().getString(StringResources.error), controller.activity.getApplicationContext().getString(StringResources.associate_error), false, controller.activity.getApplicationContext().getString(StringResources.ok), null, null, null);
                }

            }
        }
    }

}
