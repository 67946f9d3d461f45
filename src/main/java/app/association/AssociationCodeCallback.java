/*
 * Handles the reply to the association-code request. A successful body with an "entity" object has
 * its associationCode stored on the shared controller, and then ASSOCIATION_CODE_RECEIVED is
 * posted to the controller's handler, which carries the flow on. A successful body without
 * "entity" reports FAILED through the controller's listener. Transport failures and unsuccessful
 * responses only show a short toast and do not notify the listener.
 */
package app.association;

import android.widget.Toast;

import com.google.gson.JsonObject;

import api.ErrorDetail;
import auth.AssociationFlow;
import errors.ErrorMapper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssociationCodeCallback implements Callback<JsonObject> {

    public final AssociationController controller;

    public AssociationCodeCallback(AssociationController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        ErrorDetail err = ErrorMapper.fromThrowable(t);
        // The toast text is whatever ErrorMapper derives from the throwable.
        Toast.makeText(controller.activity.getApplicationContext(), err.message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().has("entity")) {
                JsonObject entity = response.body().getAsJsonObject("entity");

                // This must be stored before the message is sent, because the handler reads
                // associationCode from the controller when it handles ASSOCIATION_CODE_RECEIVED.
                controller.associationCode = entity.get("associationCode").getAsString();
                controller.handler.sendEmptyMessage(AssociationController.ASSOCIATION_CODE_RECEIVED);
            } else {
                ((AssociationFlow) controller.callback).onAuthStateChanged(AssociationResult.FAILED, null);
            }
        } else {
            // This uses fixed text, so the HTTP status and error body are not shown.
            Toast.makeText(controller.activity.getApplicationContext(), "Error while getting requests. Please restart app.", Toast.LENGTH_SHORT).show();
        }
    }
}
