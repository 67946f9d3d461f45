/*
 * Routes a Retrofit JSON response into the forgot-password view model's mutableResult. A 2xx
 * response wraps the body, any other status wraps the parsed error messages with the status code,
 * and transport failures go to handleException.
 */
package app.callbacks

import com.google.gson.JsonObject
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormUtils
import session.Resource
import session.ResponseCode.SUCCESS

class ForgetPasswordCallback(val viewModel: ForgetPasswordViewModel) : Callback<JsonObject?> {

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        if (response.isSuccessful) {
            viewModel.mutableResult.value = Resource(SUCCESS, response.body())
        }
        else {
            // With no error body the message argument is null, and only the status code is passed
            // on.
            viewModel.mutableResult.postValue(
                Resource.ofStatusCode(
                    response.errorBody()?.let { FormUtils.parseErrorMessages(it, response.code()) },
                    response.code()
                )
            )
        }
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        viewModel.handleException(t, viewModel.mutableResult)
    }
}
