/*
 * Publishes a JSON user response into the login view model's mutableUserResult. It is either a
 * success wrapping the body, an error built from the status code and parsed error body, or the
 * outcome of handleException when the call fails without a response.
 */
package app.callbacks

import com.google.gson.JsonObject
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormUtils
import session.Resource
import session.ResponseCode.SUCCESS

class LoginJsonCallback(val viewModel: LoginViewModel) : Callback<JsonObject?> {

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        if (response.isSuccessful) {
            // Set synchronously, whereas the error branch posts its value to the main thread
            // asynchronously.
            viewModel.mutableUserResult.setValue(Resource(SUCCESS, response.body()))
        }
        else viewModel.mutableUserResult.postValue(
            Resource.ofStatusCode(
                response.errorBody()?.let { FormUtils.parseErrorMessages(it, response.code()) },
                response.code()
            )
        )
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        viewModel.handleException(t, viewModel.mutableUserResult)
    }
}
