/*
 * Completes sub-user verification by storing the returned Session as JSON user data in secure
 * storage, then publishing success to mutableLoginResult. A non-2xx response publishes the status
 * code with any parsed error messages, and transport failures are handed to handleException.
 */
package app.callbacks

import com.google.gson.Gson
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel
import app.model.Session
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormUtils
import session.Resource
import session.ResponseCode.SUCCESS

class VerifySubUserCallback(val viewModel: VerifySubUserViewModel) : Callback<Session?> {

    override fun onResponse(call: Call<Session?>, response: Response<Session?>) {
        if (response.isSuccessful) {

            val resource = Resource(SUCCESS, response.body())

            val viewModel = viewModel
            val jsonString = Gson().toJson(resource.data)

            // Written before the result is published, so observers reacting to success find the
            // user data already stored. A null body is stored as the text "null".
            viewModel.sessionStore.putSecureString("SessionStore.USER_DATA", jsonString)
            viewModel.mutableLoginResult.value = Resource(SUCCESS, response.body())

        }
        else {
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
