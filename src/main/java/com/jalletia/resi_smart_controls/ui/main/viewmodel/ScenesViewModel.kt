/*
 * Fetches the unit's scenes and runs one scene by id. Each call reads the unit from sessionStore,
 * and loadScenes skips the request when there is no user or no unit id. The scene list goes to a
 * regular LiveData, while the run result is a SingleLiveEvent.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.SmartDeviceApi
import app.ui.base.BaseViewModel
import automation.SmartScene
import config.ServerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.PagedEntities
import session.Resource
import session.SessionStore
import session.SingleLiveEvent

@HiltViewModel
class ScenesViewModel @Inject constructor(
        val sessionStore: SessionStore,
        val apiService: SmartDeviceApi,
        val config: ServerConfig,
) : BaseViewModel() {
    private val _scenesResult = MutableLiveData<Resource<PagedEntities<SmartScene>>>()
    val scenesResultLive: LiveData<Resource<PagedEntities<SmartScene>>> = _scenesResult

    private val _sceneDetailResult = SingleLiveEvent<Resource<PagedEntities<SmartScene>>>()
    val sceneDetailResultLive: LiveData<Resource<PagedEntities<SmartScene>>> = _sceneDetailResult

    fun loadScenes() {
        val userSession = sessionStore.getUserData()
        if (userSession != null) {
            userSession.unit?.id?.let { enqueueCall(_scenesResult, apiService.getSmartScenes(config.condoId, it)) }
        }
    }

    fun loadScene(id: Long) {
        val userSession = sessionStore.getUserData()
        if (userSession != null) {
            // Calls runSmartScene, so this triggers the scene rather than only reading it; a null
            // unit id still throws here even though the user was checked.
            enqueueCall(_sceneDetailResult, apiService.runSmartScene(config.condoId, userSession.unit?.id!!, id))
        }
    }
}
