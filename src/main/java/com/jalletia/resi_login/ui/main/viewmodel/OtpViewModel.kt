/*
 * Finishes the OTP step of sign-in and runs the 60-second countdown before a code may be sent
 * again. submitOtp reads back the login request kept in the secure store and sends it. On success
 * it saves the installation id, login time and user data, then publishes the session and clears
 * the kept request. Only startTimer creates the timer, and cancelTimer or onCleared stop it and
 * drop it so a later startTimer builds a fresh one.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Session
import app.model.UserAccount
import app.ui.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import api.LoginApiService
import config.LoginBuildConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.FormUtils
import session.PagedEntities
import session.Resource
import session.ResponseCode
import session.SessionStore
import session.SingleLiveEvent
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class OtpViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    val apiService: LoginApiService,
    val config: LoginBuildConfig
) : BaseViewModel() {

    private val mutableTimerStatus = SingleLiveEvent<TimerStatus>()
    val timerStatus: LiveData<TimerStatus> get() = mutableTimerStatus

    data class TimerStatus(val counter: Long, val canResend: Boolean)

    private var resendTimer: CountDownTimer? = null

    val mutableResendResult = MutableLiveData<Resource<PagedEntities<JsonObject>?>>()
    val resendResult: LiveData<Resource<PagedEntities<JsonObject>?>> get() = mutableResendResult

    val mutableVerifyResult = SingleLiveEvent<Resource<PagedEntities<JsonObject>?>>()
    val verifyResult: LiveData<Resource<PagedEntities<JsonObject>?>> get() = mutableVerifyResult

    private val mutableLoginResult = MutableLiveData<Resource<Session>>()
    val loginResult: LiveData<Resource<Session>> get() = mutableLoginResult

    val mutableNavResult = MutableLiveData<Resource<PagedEntities<UserAccount>>>()
    val navResult: LiveData<Resource<PagedEntities<UserAccount>>> get() = mutableNavResult

    // Re-sends the stored login request, with the OTP added or removed.
    fun submitOtp(otp: String, resend: Boolean) {

        // Needs TEMP_LOGIN_OBJ to hold a JSON object, since the parsed result is used below
        // without a null check.
        val loginObject = sessionStore.getSecureStringOrEmpty("SessionStore.TEMP_LOGIN_OBJ")
        val json = Gson().fromJson(loginObject, JsonObject::class.java)

        if (resend) json.addProperty("otp", otp)
        else json.remove("otp")

        val call = apiService.submitLogin("V2", json)
        call.enqueue(object : Callback<Session> {
            override fun onFailure(call: Call<Session>, t: Throwable) = handleException(t, mutableLoginResult)
            override fun onResponse(call: Call<Session>, response: Response<Session>) {
                if (response.isSuccessful) {
                    val result = Resource(ResponseCode.SUCCESS, response.body())
                    // The success body must carry device.installationId, and this stored value is
                    // what LoginViewModel.login and reset send next time.
                    sessionStore.putSecureString("SessionStore.INSTALLATION_ID", result.data?.device?.installationId!!)
                    sessionStore.putPlainString("SessionStore.LOGIN_TIME", Date().time.toString())
                    sessionStore.putSecureString("SessionStore.USER_DATA", Gson().toJson(result.data))

                    mutableLoginResult.value = Resource(ResponseCode.SUCCESS, response.body())
                    // Cleared after success so the same request is not kept for another send.
                    sessionStore.putSecureString("SessionStore.TEMP_LOGIN_OBJ", "")

                } else mutableLoginResult.postValue(
                    Resource.ofStatusCode(
                        response.errorBody()?.let {
                            // Error messages are parsed from the error body together with the HTTP
                            // code; with no error body, ofStatusCode gets null and the code alone.
                            FormUtils.parseErrorMessages(it, response.raw().code)
                        }, response.raw().code
                    )
                )
            }
        })
    }

    fun startTimer() {
        // The guard makes repeated calls keep the running countdown instead of starting a second
        // one.
        if (resendTimer == null) {
            resendTimer = object : CountDownTimer(60 * 1000L, 1000L) {
                override fun onFinish() = mutableTimerStatus.postValue(TimerStatus(0L, true))
                // Posts whole seconds left, rounded down: 59,400 ms left posts 59 with canResend
                // false, and onFinish posts 0 with true.
                override fun onTick(millisUntilFinished: Long) =
                    mutableTimerStatus.postValue(TimerStatus(millisUntilFinished / 1000, false))
            }
            resendTimer?.start()
        }
    }

    fun cancelTimer() {
        resendTimer?.cancel()
        resendTimer = null
    }

    override fun onCleared() {
        super.onCleared()
        resendTimer?.cancel()
        resendTimer = null
    }

    /**
     * Plain holders that nothing in this class reads; they last as long as the ViewModel.
     */
    var token: String = ""
    var countryCode: String = ""
    var mobileNo: String = ""
    var loginMessage: String = ""

}
