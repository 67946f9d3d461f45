/*
 * Closes the progress shown by the fragment's onCreate once the trusted-device-request call ends,
 * and reports problems as short toasts. A transport failure shows the throwable's localized
 * message, and an unsuccessful response shows its status code and message.
 */
package app.drareza.associate;

import android.widget.Toast;

import com.google.gson.JsonObject;

import retrofit2.Response;

public class LoadRequestsCallback implements retrofit2.Callback<JsonObject> {
    public final AssociateDeviceDialogFragment fragment;

    public LoadRequestsCallback(AssociateDeviceDialogFragment associateDeviceDialogFragment) {
        this.fragment = associateDeviceDialogFragment;
    }

    @Override
    public void onFailure(retrofit2.Call<JsonObject> call, Throwable throwable) {
        this.fragment.dismissProgress();
        Toast.makeText(this.fragment.getContext(), throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(retrofit2.Call<JsonObject> call, Response<JsonObject> response) {
        this.fragment.dismissProgress();
        // An error response code reaches the user as a short toast, as does an exception thrown
        // while reading it.
        try {
            int code = response.code();
            if (!response.isSuccessful()) {
                // For example, a 404 reply with the message "Not Found" shows "404 Not Found".
                Toast.makeText(this.fragment.getContext(), code + " " + response.message(), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            Toast makeText = Toast.makeText(this.fragment.getContext(), localizedMessage, Toast.LENGTH_SHORT);
            makeText.show();
            return;
        }
    }
}
