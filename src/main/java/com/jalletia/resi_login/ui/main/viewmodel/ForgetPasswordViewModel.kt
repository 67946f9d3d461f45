/*
 * Gives the forgot-password screen the injected service and two streams, one for the request's
 * JSON result and one for whether the form's input is valid; no request is made inside the class.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import api.LoginApiService
import session.Resource
import javax.inject.Inject

@HiltViewModel
class ForgetPasswordViewModel @Inject constructor(
    private val apiService: LoginApiService
) : BaseViewModel() {

    /** The screen sends its request through the service under this name. */
    val repository: LoginApiService get() = apiService

    val mutableResult = MutableLiveData<Resource<JsonObject>>()
    val result: LiveData<Resource<JsonObject>> get() = mutableResult

    val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState

    /**
     * Validity starts false when built with no argument.
     */
    data class FormState(val isDataValid: Boolean = false)

}
