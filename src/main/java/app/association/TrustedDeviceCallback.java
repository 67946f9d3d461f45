/*
 * Completes the trusted-device registration that CHECK_STATUS posts. A successful body's "entity"
 * is parsed with Gson into a TrustedDevice, which is passed with SUCCESS to the controller's
 * listener after a cast to AssociationFlow. Transport failures and unsuccessful responses both
 * produce the same non-cancelable error dialog with the ErrorMapper message, and the listener is
 * not notified in those cases.
 */
package app.association;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.jalletia.drareza.model.TrustedDevice;

import api.ErrorDetail;
import auth.AssociationFlow;
import errors.ErrorMapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrustedDeviceCallback implements Callback<JsonObject> {

    public final AssociationController controller;

    public TrustedDeviceCallback(AssociationController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        ErrorDetail err = ErrorMapper.fromThrowable(t);
        // associate_error_with_msg formats the mapped error message into the dialog text.
        controller.showDialog(controller.activity.getApplicationContext().getString(StringResources.error), controller.activity.getApplicationContext().getString(StringResources.associate_error_with_msg, err.message), false, controller.activity.getApplicationContext().getString(StringResources.ok), null, null, null);
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && response.body() != null) {
            // If "entity" is absent, get returns null, Gson then yields a null device, and that
            // null is still passed on with SUCCESS.
            TrustedDevice device = new GsonBuilder().create().fromJson(response.body().get("entity"), TrustedDevice.class);

            ((AssociationFlow) controller.callback).onAuthStateChanged(AssociationResult.SUCCESS, device);
        } else {
            // Here the error text is derived from the HTTP response instead of from a throwable.
            ErrorDetail err = ErrorMapper.fromResponse(response);
            controller.showDialog(controller.activity.getApplicationContext().getString(StringResources.error), controller.activity.getApplicationContext().getString(StringResources.associate_error_with_msg, err.message), false, controller.activity.getApplicationContext().getString(StringResources.ok), null, null, null);
        }
    }
}
