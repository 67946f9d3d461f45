/*
 * Holds streams and a phone field for verifying the main user. Nothing in the class writes them,
 * so the sign-in session, the paged JSON answer and the paged account list are all set by code
 * outside it.
 */
package com.jalletia.resi_login.ui.main.viewmodel

import androidx.lifecycle.LiveData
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
class VerifyMainUserViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: LoginApiService,
    val config: LoginBuildConfig
) : BaseViewModel() {

    val mutableResult = SingleLiveEvent<Resource<PagedEntities<JsonObject>?>>()
    val result: LiveData<Resource<PagedEntities<JsonObject>?>> get() = mutableResult

    /**
     * Typed Session?, so a result may arrive with no session.
     */
    val mutableLoginResult = SingleLiveEvent<Resource<Session?>>()
    val loginResult: LiveData<Resource<Session?>> get() = mutableLoginResult

    val mutableUserResult = SingleLiveEvent<Resource<PagedEntities<UserAccount>?>>()
    val userResult: LiveData<Resource<PagedEntities<UserAccount>?>> get() = mutableUserResult

    var phone: String = ""
}
