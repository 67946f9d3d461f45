/*
 * Handles the server's reply to the trusted-device registration. A successful response with a body
 * is read through its "entity" member as a TrustedDevice and reported as SUCCESS through the
 * fragment's callback. An error response, a null body or a transport failure instead shows an
 * error dialog with a message from ErrorMapper. The progress dialog is closed on every path.
 */
package app.drareza.associate;

import api.ErrorDetail;

import app.association.AuthResult;
import app.association.StringResources;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.jalletia.drareza.model.TrustedDevice;

import errors.ErrorMapper;

import retrofit2.Response;

public class AssociateResponseCallback implements retrofit2.Callback<JsonObject> {
    public final AssociateDeviceDialogFragment fragment;

    public AssociateResponseCallback(AssociateDeviceDialogFragment associateDeviceDialogFragment) {
        this.fragment = associateDeviceDialogFragment;
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable throwable) {
        this.fragment.dismissProgress();
        ErrorDetail errorDetail = ErrorMapper.fromThrowable(throwable);
        AssociateDeviceDialogFragment associateDeviceDialogFragment = this.fragment;
        associateDeviceDialogFragment.showDialog(associateDeviceDialogFragment.getString(StringResources.error), this.fragment.getString(StringResources.associate_error_with_msg, errorDetail.message), false, this.fragment.getString(StringResources.ok), null, null, null);
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
        if (response.isSuccessful() && response.body() != null) {
            // Only the "entity" member is mapped, and a new Gson instance is built for each reply.
            TrustedDevice trustedDevice = new GsonBuilder().create().fromJson(response.body().get("entity"), TrustedDevice.class);
            this.fragment.dismissProgress();
            this.fragment.callback.onDeviceAssociated(AuthResult.SUCCESS, trustedDevice);
            return;
        }
        // A successful response with a null body also reaches this branch, and ErrorMapper builds
        // its message from the response.
        this.fragment.dismissProgress();
        ErrorDetail errorDetail = ErrorMapper.fromResponse(response);
        AssociateDeviceDialogFragment associateDeviceDialogFragment = this.fragment;
        associateDeviceDialogFragment.showDialog(associateDeviceDialogFragment.getString(StringResources.error), this.fragment.getString(StringResources.associate_error_with_msg, errorDetail.message), false, this.fragment.getString(StringResources.ok), null, null, null);
    }
}
