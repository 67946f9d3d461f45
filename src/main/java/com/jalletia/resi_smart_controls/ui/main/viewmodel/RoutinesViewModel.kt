/*
 * Only holds a LiveData of a unit's devices for the routines screen and issues no requests itself.
 * routinesResult is public and mutable, so whatever fills it lives outside this class, and
 * routinesResultLive is the same object typed read-only.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.SmartDeviceApi
import app.ui.base.BaseViewModel
import automation.SmartDevice
import config.ServerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.PagedEntities
import session.Resource
import session.SessionStore

@HiltViewModel
class RoutinesViewModel @Inject constructor(
        val sessionStore: SessionStore,
        val apiService: SmartDeviceApi,
        val config: ServerConfig,
) : BaseViewModel() {
    val routinesResult = MutableLiveData<Resource<PagedEntities<SmartDevice>>>()
    val routinesResultLive: LiveData<Resource<PagedEntities<SmartDevice>>> = routinesResult
}
