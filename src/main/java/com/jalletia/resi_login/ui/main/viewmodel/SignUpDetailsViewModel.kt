/*
 * Holds the sign-up details screen's result and form-state streams, a password check and a sign-up
 * token field. No request is made inside this class.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.Session
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import api.LoginApiService
import config.LoginBuildConfig
import session.NotificationHelper
import session.Resource
import session.SessionStore
import javax.inject.Inject

@HiltViewModel
class SignUpDetailsViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: LoginApiService,
    val config: LoginBuildConfig
) : BaseViewModel() {

    val mutableResult = MutableLiveData<Resource<Session>>()
    val result: LiveData<Resource<Session>> get() = mutableResult

    private val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState
    /**
     * Same object as formState's source, so setting it updates formState's observers.
     */
    val _formState: MutableLiveData<FormState> get() = mutableFormState

    fun isPasswordValid(pwd: String?): Boolean {
        // A null or blank password returns false without calling isOldPasswordValid, which is why
        // pwd!! never meets null.
        return !pwd.isNullOrBlank() && NotificationHelper.instance
            .isOldPasswordValid(pwd!!)
    }

    data class FormState(val isDataValid: Boolean = false)

    var signUpToken: String = ""

}
