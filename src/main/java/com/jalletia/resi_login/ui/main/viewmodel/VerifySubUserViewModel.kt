/*
 * Holds the sub-user verification screen's streams, its two countdown timers and the phone and
 * code being checked. Neither timer is created here. Whatever sets resendTimer or verifyTimer
 * relies on onCleared to cancel both and reset them to null when the ViewModel is destroyed.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Session
import app.model.UserAccount
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import api.LoginApiService
import config.LoginBuildConfig
import session.PagedEntities
import session.Resource
import session.SessionStore
import session.SingleLiveEvent
import javax.inject.Inject

@HiltViewModel
class VerifySubUserViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: LoginApiService,
    val config: LoginBuildConfig
) : BaseViewModel() {

    val mutableResult = SingleLiveEvent<Resource<PagedEntities<JsonObject>?>>()
    val result: LiveData<Resource<PagedEntities<JsonObject>?>> get() = mutableResult

    val mutableTimerStatus = SingleLiveEvent<TimerStatus>()
    val timerStatus: LiveData<TimerStatus> get() = mutableTimerStatus

    /**
     * Same shape as OtpViewModel's TimerStatus but a separate type, and both timerStatus and
     * resendStatus carry it.
     */
    data class TimerStatus(val counter: Long, val canResend: Boolean)

    var resendTimer: CountDownTimer? = null

    val mutableResendStatus = SingleLiveEvent<TimerStatus>()
    val resendStatus: LiveData<TimerStatus> get() = mutableResendStatus

    var verifyTimer: CountDownTimer? = null

    /**
     * Unlike the other result streams here, this one is a plain MutableLiveData rather than a
     * SingleLiveEvent.
     */
    val mutableUserResult = MutableLiveData<Resource<PagedEntities<JsonObject>?>>()
    val userResult: LiveData<Resource<PagedEntities<JsonObject>?>> get() = mutableUserResult

    val mutableLoginResult = SingleLiveEvent<Resource<Session?>>()
    val loginResult: LiveData<Resource<Session?>> get() = mutableLoginResult

    val mutableNavResult = SingleLiveEvent<Resource<PagedEntities<UserAccount>?>>()
    val navResult: LiveData<Resource<PagedEntities<UserAccount>?>> get() = mutableNavResult

    override fun onCleared() {
        super.onCleared()
        resendTimer?.cancel()
        resendTimer = null
        verifyTimer?.cancel()
        verifyTimer = null
    }

    /**
     * Plain holders with no logic here; they last as long as the ViewModel.
     */
    var phone: String = ""
    var code: String = ""
}
