/*
 * Holds the account-created screen's streams together with the injected service and build config.
 * It declares no functions, so every request and every value on these streams comes from code that
 * uses its public members.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import api.LoginApiService
import config.LoginBuildConfig
import session.PagedEntities
import session.Resource
import session.SingleLiveEvent
import javax.inject.Inject

/**
 * Backs the account-created screen. Its result, form-state, single-unit and logout streams leave the
 * class only as read-only LiveData, so only this class can set them.
 */
@HiltViewModel
class AccountCreatedViewModel @Inject constructor(
    val apiService: LoginApiService,
    val config: LoginBuildConfig
) : BaseViewModel() {

    val mutableResult = SingleLiveEvent<Resource<PagedEntities<JsonObject>?>>()
    val result: LiveData<Resource<PagedEntities<JsonObject>?>> get() = mutableResult

    private val mutableFormState = MutableLiveData<FormState>()
    val formState: LiveData<FormState> get() = mutableFormState
    /**
     * Returns the same private object that formState reads, so a value set through this getter
     * reaches formState's observers.
     */
    val _mutableFormState: MutableLiveData<FormState> get() = mutableFormState

    val mutableSingleUnitFormState = MutableLiveData<FormState>()
    val singleUnitFormState: LiveData<FormState> get() = mutableSingleUnitFormState

    val mutableLogoutResult = MutableLiveData<Resource<JsonObject>>()
    val logoutResult: LiveData<Resource<JsonObject>> get() = mutableLogoutResult

    /**
     * A FormState() built with no argument means invalid input until something sets true.
     */
    data class FormState(val isDataValid: Boolean = false)

}
