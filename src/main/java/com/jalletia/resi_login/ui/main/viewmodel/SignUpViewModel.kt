/*
 * Drives the phone step of sign-up: it loads the country codes, checks the entered number, and
 * asks the server to text a sign-up code. Both requests go through the base class's enqueueCall,
 * each paired with its own stream: mutableResult for country codes and mutableOtpResult for the
 * OTP answer. requestOtpSignUp also records the country code and number it used.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import session.NotificationHelper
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
class SignUpViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val apiService: LoginApiService,
    private val config: LoginBuildConfig
) : BaseViewModel() {

    private val mutableResult = SingleLiveEvent<Resource<PagedEntities<JsonObject>>>()
    val result: LiveData<Resource<PagedEntities<JsonObject>>> get() = mutableResult

    private val mutableOtpResult = SingleLiveEvent<Resource<PagedEntities<JsonObject>>>()
    val otpResult: LiveData<Resource<PagedEntities<JsonObject>>> get() = mutableOtpResult

    private val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState

    data class FormState(val isDataValid: Boolean = false)

    /** The country codes that the sign-up form offers (entity.value, comma-separated). */
    fun getCountryCodes() = enqueueCall(mutableResult, apiService.getCountryCodes())

    fun dataChanged(countryCode: String, phoneNumber: String) {
        /**
         * An empty number is invalid without calling isValidPhoneNumber; otherwise validity is
         * whatever that check returns for the pair.
         */
        mutableFormState.value = FormState(
            phoneNumber.isNotEmpty() && NotificationHelper.isValidPhoneNumber(countryCode, phoneNumber))
    }

    /** Asks for a sign-up code by SMS; the answer's entity.token goes with it to the OTP screen. */
    /** The country code and number of the last OTP request, kept for the OTP screen. */
    var sentCountryCode = ""
    var sentContactNumber = ""

    fun requestOtpSignUp(countryCode: String, contactNumber: String) {
        // Recorded before the request is sent, so they hold the last attempt even if it fails.
        sentCountryCode = countryCode
        sentContactNumber = contactNumber
        val body = JsonObject().apply {
            // Read with getString, unlike LoginViewModel.login, which uses getPlainString for the
            // same key.
            addProperty("deviceToken", sessionStore.getString("SessionStore.DEVICE_TOKEN"))
            addProperty("countryCode", countryCode)
            addProperty("mobileNo", contactNumber)
            addProperty("type", "SIGNUP")
        }
        // The base URL from config is passed as the call's first argument.
        enqueueCall(mutableOtpResult, apiService.requestOtp(config.baseUrl, body))
    }

}
