/*
 * Sends the sign-in request built from the form and device details, tracks whether both fields are
 * filled, fetches one account's JSON and asks the server to reset the installation. Login and
 * reset read the installation id that OtpViewModel.submitOtp saves, and saveLoginSession writes
 * the login time, user data and a password hash to the store.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.LoginJsonCallback
import app.callbacks.LoginTempSaveCallback
import app.model.Session
import app.model.UserAccount
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import api.LoginApiService
import config.LoginBuildConfig
import session.NotificationHelper
import session.PagedEntities
import session.Resource
import session.SessionStore
import session.SingleLiveEvent
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    val sessionStore: SessionStore,
    private val apiService: LoginApiService,
    val config: LoginBuildConfig
) : BaseViewModel() {

    /**
     * Read once when the model is built, so a later change to the config value is not seen here.
     */
    val loginEnabled = config.loginEnabled

    val mutableLoginResult = SingleLiveEvent<Resource<Session>>()
    val loginResult: LiveData<Resource<Session>> get() = mutableLoginResult

    val mutableUserResult = SingleLiveEvent<Resource<JsonObject>>()
    val userResult: LiveData<Resource<JsonObject>> get() = mutableUserResult

    private val mutableTokenResult = SingleLiveEvent<Resource<PagedEntities<UserAccount>>>()
    val tokenResult: LiveData<Resource<PagedEntities<UserAccount>>> get() = mutableTokenResult

    private val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState

    data class FormState(val isDataValid: Boolean = false)

    /**
     * Signs in with the device's details and the installation id it was given before, if any.
     * An error answer keeps the request (TEMP_LOGIN_OBJ) for the OTP screen to send again.
     */
    fun login(username: String, password: String) {
        val body = JsonObject().apply {
            addProperty("username", username)
            addProperty("password", password)
            // Read from the secure store, while the device token below comes from the plain store,
            // so the two keys live in different stores.
            addProperty("installationId", sessionStore.getSecureStringOrEmpty("SessionStore.INSTALLATION_ID"))
            addProperty("devicePlatform", config.devicePlatform)
            addProperty("deviceToken", sessionStore.getPlainString("SessionStore.DEVICE_TOKEN"))
            addProperty("appId", config.appId)
            addProperty("condoCode", config.condoCode)
            addProperty("modelName", NotificationHelper.deviceModelName())
            addProperty("modelNumber", Build.MODEL)
        }
        // The callback hands its second argument to saveLoginSession, which stores its hash.
        apiService.submitLogin("V2", body).enqueue(LoginTempSaveCallback(this, password, body))
    }

    fun textChanged(username: String, password: String) {
        // Valid only when both fields have at least one character, and spaces count: ("a", "")
        // gives false and (" ", "x") gives true.
        mutableFormState.value = FormState(username.isNotEmpty() && password.isNotEmpty())
    }

    fun fetchUserProfile(id: Long) {
        apiService.getAccountJson(id).enqueue(LoginJsonCallback(this))
    }

    /** Frees this installation from the account it was registered to. */
    fun reset() {
        val body = JsonObject().apply {
            addProperty("installationId", sessionStore.getSecureStringOrEmpty("SessionStore.INSTALLATION_ID"))
        }
        // Hands the request and tokenResult's source to the base class's enqueueCall.
        enqueueCall(mutableTokenResult, apiService.resetInstallation(body))
    }

    companion object {
        /**
         * Stores the login time as milliseconds since the epoch and the session as Gson JSON in
         * the secure store, and for the password it keeps only the value hashSha256 returns.
         * OtpViewModel.submitOtp writes the same time and user-data keys on its own success path.
         * Living in the companion lets a callback that holds the model call it.
         */
        fun saveLoginSession(model: LoginViewModel, result: Resource<Session>, password: String) {
            model.sessionStore.putPlainString("SessionStore.LOGIN_TIME", Date().time.toString())
            model.sessionStore.putSecureString("SessionStore.USER_DATA", Gson().toJson(result.data))
            model.sessionStore.setPasswordHash(NotificationHelper.instance.hashSha256(password))
        }
    }

}
