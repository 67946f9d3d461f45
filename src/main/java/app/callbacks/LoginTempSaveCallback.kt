/*
 * Handles a login call like the plain login callback, saving the session and e-mail before
 * publishing success. On a non-2xx response it also keeps the submitted login JSON in secure
 * storage before publishing the error.
 */
package app.callbacks

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import app.model.Session
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormUtils
import session.Resource
import session.ResponseCode.SUCCESS

/** On failure the login object is kept in the session store */
class LoginTempSaveCallback(val viewModel: LoginViewModel, val email: String, val loginUserObject: JsonObject) : Callback<Session?> {

    override fun onResponse(call: Call<Session?>, response: Response<Session?>) {
        if (response.isSuccessful) {
            LoginViewModel.saveLoginSession(viewModel, Resource(SUCCESS, response.body()), email)
            viewModel.mutableLoginResult.value = Resource(SUCCESS, response.body())
        }
        else {
            // The object is stored only for an HTTP error response; onFailure, reached on
            // transport errors, stores nothing.
            val jsonString = Gson().toJson(loginUserObject)
            // Overwrites any object stored earlier under the same key.
            viewModel.sessionStore.putSecureString("SessionStore.TEMP_LOGIN_OBJ", jsonString)
            viewModel.mutableLoginResult.postValue(
                Resource.ofStatusCode(
                    response.errorBody()?.let { FormUtils.parseErrorMessages(it, response.code()) },
                    response.code()
                )
            )
        }
    }

    override fun onFailure(call: Call<Session?>, t: Throwable) {
        viewModel.handleException(t, viewModel.mutableLoginResult)
    }
}
