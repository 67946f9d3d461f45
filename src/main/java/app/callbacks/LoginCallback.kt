/*
 * Completes a login request that returns a Session. On 2xx it first saves the session and e-mail
 * through LoginViewModel.saveLoginSession, then publishes the same success to mutableLoginResult.
 * HTTP errors and transport failures are published to that field too.
 */
package app.callbacks

import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import app.model.Session
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormUtils
import session.Resource
import session.ResponseCode.SUCCESS

class LoginCallback(val viewModel: LoginViewModel, val email: String) : Callback<Session?> {

    override fun onResponse(call: Call<Session?>, response: Response<Session?>) {
        if (response.isSuccessful) {
            // Saving comes before publishing, so observers of the result see a session that is
            // already stored.
            LoginViewModel.saveLoginSession(viewModel, Resource(SUCCESS, response.body()), email)
            viewModel.mutableLoginResult.value = Resource(SUCCESS, response.body())
        }
        else viewModel.mutableLoginResult.postValue(
            Resource.ofStatusCode(
                response.errorBody()?.let { FormUtils.parseErrorMessages(it, response.code()) },
                response.code()
            )
        )
    }

    override fun onFailure(call: Call<Session?>, t: Throwable) {
        viewModel.handleException(t, viewModel.mutableLoginResult)
    }
}
