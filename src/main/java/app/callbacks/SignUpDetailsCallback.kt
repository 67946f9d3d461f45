/*
 * Completes sign-up. On a 2xx Session response it writes the installation id, login time, e-mail,
 * serialized session and a password hash to the view model's session store, then publishes success
 * to mutableResult. HTTP errors publish the status code with the parsed messages, and transport
 * failures go to handleException.
 */
package app.callbacks

import com.google.gson.Gson
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel
import app.model.Session
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormUtils
import session.NotificationHelper
import session.Resource
import session.ResponseCode.SUCCESS

/** Stores the session data, login time, e-mail and password hash on success */
class SignUpDetailsCallback(val viewModel: SignUpDetailsViewModel, val email: String, val password: String) : Callback<Session?> {

    override fun onResponse(call: Call<Session?>, response: Response<Session?>) {
        if (response.isSuccessful) {

            val resource = Resource(SUCCESS, response.body())

            val viewModel = viewModel
            // The !! requires the body, its device and its installationId to be non-null.
            // Otherwise a NullPointerException is thrown here, before any value is written or any
            // result is published.
            viewModel.sessionStore.putSecureString("SessionStore.INSTALLATION_ID", resource.data?.device?.installationId!!)
            // Stored as milliseconds since the epoch, in decimal text.
            viewModel.sessionStore.putPlainString("SessionStore.LOGIN_TIME", Date().time.toString())
            viewModel.sessionStore.putPlainString("SessionStore.EMAIL",email)
            val jsonString = Gson().toJson(resource.data)
            viewModel.sessionStore.putSecureString("SessionStore.USER_DATA", jsonString)
            viewModel.sessionStore.setPasswordHash(NotificationHelper.hashSha256(password))
            viewModel.mutableResult.value = Resource(SUCCESS, response.body())

        }
        else {
            viewModel.mutableResult.postValue(
                Resource.ofStatusCode(
                    response.errorBody()?.let { FormUtils.parseErrorMessages(it, response.code()) },
                    response.code()
                )
            )
        }
    }

    override fun onFailure(call: Call<Session?>, t: Throwable) {
        viewModel.handleException(t, viewModel.mutableResult)
    }
}
