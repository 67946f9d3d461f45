/*
 * Delivers the result of a Retrofit call that returns a JSON object into the view model's
 * mutableLogoutResult. A success wraps the body, an HTTP error wraps the parsed messages with the
 * status code, and a transport failure goes to handleException.
 */
package app.callbacks

import com.google.gson.JsonObject
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormUtils
import session.Resource
import session.ResponseCode.SUCCESS

class AccountCreatedCallback(val viewModel: AccountCreatedViewModel) : Callback<JsonObject?> {

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        // This holds for any 2xx status, and the body may still be null.
        if (response.isSuccessful) {
            viewModel.mutableLogoutResult.value = Resource(SUCCESS, response.body())
        }
        else {
            viewModel.mutableLogoutResult.postValue(
                Resource.ofStatusCode(
                    response.errorBody()?.let { FormUtils.parseErrorMessages(it, response.code()) },
                    response.code()
                )
            )
        }
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        viewModel.handleException(t, viewModel.mutableLogoutResult)
    }
}
