package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Session
import app.model.UserAccount
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import api.LoginApiService
import configuration.LoginBuildConfig
import session.NotificationHelper
import session.PagedEntities
import session.Resource
import session.SessionStore
import session.SingleLiveEvent
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: LoginApiService,
    private val config: LoginBuildConfig
) : BaseViewModel() {

    /**
     * Read once when the ViewModel is built, so later config changes are not seen here.
     */
    val loginEnabled = config.loginEnabled

    private val mutableLoginResult = SingleLiveEvent<Resource<Session>>()
    val loginResult: LiveData<Resource<Session>> get() = mutableLoginResult

    private val mutableUserResult = SingleLiveEvent<Resource<JsonObject>>()
    val userResult: LiveData<Resource<JsonObject>> get() = mutableUserResult

    private val mutableTokenResult = SingleLiveEvent<Resource<PagedEntities<UserAccount>>>()
    val tokenResult: LiveData<Resource<PagedEntities<UserAccount>>> get() = mutableTokenResult

    private val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState

    data class FormState(val isDataValid: Boolean = false)

    companion object {
        /**
         * Stores the login time as epoch milliseconds text (for example, 1000 ms after the epoch
         * gives "1000"). It also stores the session as JSON in secure storage and a hash of the
         * password rather than the password.
         */
        fun saveLoginSession(model: LoginViewModel, result: Resource<Session>, password: String) {
            model.sessionStore.putPlainString("SessionStore.LOGIN_TIME", Date().time.toString())
            model.sessionStore.putSecureString("SessionStore.USER_DATA", Gson().toJson(result.data))
            model.sessionStore.setPasswordHash(NotificationHelper.instance.hashSha256(password))
        }
    }

}
