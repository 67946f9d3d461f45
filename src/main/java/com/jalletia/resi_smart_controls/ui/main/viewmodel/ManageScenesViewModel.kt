/*
 * Backs the screen that creates, edits and deletes a scene for the signed-in user's unit. Each
 * request method builds its call from config.condoId and the unit id in sessionStore, then passes
 * it to enqueueCall together with the LiveData the screen observes, whether that is logo options,
 * unit devices, a delete or create, or an update. selectedScene decides the path: when it holds a
 * scene, saveScene updates it and deleteScene removes it, and when it is empty, saveScene creates
 * a new scene and deleteScene does nothing. updateFormState makes no request and only turns the
 * action list and a modified flag into a FormState.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import api.SmartDeviceApi
import automation.SceneAction
import automation.SmartDevice
import automation.SmartScene
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import config.ServerConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import session.PagedEntities
import session.Resource
import session.SessionStore

@HiltViewModel
class ManageScenesViewModel @Inject constructor(
        val sessionStore: SessionStore,
        val apiService: SmartDeviceApi,
        val config: ServerConfig,
) : BaseViewModel() {
    private val _routinesResult = MutableLiveData<Resource<PagedEntities<SmartDevice>>>()
    val routinesResultLive: LiveData<Resource<PagedEntities<SmartDevice>>> = _routinesResult

    private val _saveSceneResult = MutableLiveData<Resource<PagedEntities<JsonObject>>>()
    val saveSceneResultLive: LiveData<Resource<PagedEntities<JsonObject>>> = _saveSceneResult

    private val _sceneResult = MutableLiveData<Resource<PagedEntities<SmartScene>>>()
    val sceneResultLive: LiveData<Resource<PagedEntities<SmartScene>>> = _sceneResult

    private val _updateSceneResult = MutableLiveData<Resource<PagedEntities<SmartScene>>>()
    val updateSceneResultLive: LiveData<Resource<PagedEntities<SmartScene>>> = _updateSceneResult

    private val _logoResult = MutableLiveData<Resource<PagedEntities<JsonObject>>>()
    val logoResultLive: LiveData<Resource<PagedEntities<JsonObject>>> = _logoResult

    /**
     * Set by the screen before saving or deleting; its id is the scene id sent to the update and
     * delete calls.
     */
    var selectedScene = MutableLiveData<SmartScene>()

    /** The logos a scene can take: a comma-separated list of image URLs in the result's value. */
    fun getScenes() {
        enqueueCall(_logoResult, apiService.getSmartSceneLogoOptions(config.condoId))
    }

    /** The unit's devices; those that support scenes are the choices for an action. */
    fun getSmartDevices() {
        // Both !! throw NullPointerException when no user data is stored or the unit has no id, so
        // this must run only once a session with a unit exists.
        val userSession = sessionStore.getUserData()!!
        enqueueCall(_routinesResult, apiService.getSmartDevices(config.condoId, userSession.unit?.id!!))
    }

    fun deleteScene() {
        val userSession = sessionStore.getUserData()!!
        val scene = selectedScene.value ?: return
        // Uses _sceneResult as its target, the same LiveData as the create path in saveScene, so
        // one observer sees both.
        enqueueCall(_sceneResult, apiService.deleteSmartScene(config.condoId, userSession.unit?.id!!, scene.id))
    }

    private val _formState = MutableLiveData<FormState>()
    val formStateLive: LiveData<FormState> = _formState

    // CREATE OR UPDATE SCENE API
    fun saveScene(sceneAction: ArrayList<SceneAction>, sceneName: String?, sceneThumbnail: String) {


        // BODY DATA
        val sceneActionListJson = JsonArray()
        // Each action becomes one object of five fields; an empty list still produces "actions":
        // [] and the request is still sent.
        for (sceneActions in sceneAction) {
            val sceneActionJson = JsonObject()
            sceneActionJson.addProperty("deviceId", sceneActions.deviceId)
            sceneActionJson.addProperty("vendor", sceneActions.vendor)
            sceneActionJson.addProperty("deviceName", sceneActions.deviceName)
            sceneActionJson.addProperty("deviceType", sceneActions.deviceType)
            sceneActionJson.addProperty("command", sceneActions.command)
            sceneActionListJson.add(sceneActionJson)
        }


        // Body shape is {name, logoUrl, smartSceneData: {actions: [...]}}; a null sceneName
        // becomes JSON null through Gson's addProperty.
        val smartSceneData = JsonObject()
        smartSceneData.add("actions", sceneActionListJson)

        // MAIN BODY
        val body = JsonObject()
        body.addProperty("name", sceneName)
        body.addProperty("logoUrl", sceneThumbnail)

        body.add("smartSceneData", smartSceneData)

        val userSession = sessionStore.getUserData()!!
        val scene = selectedScene.value
        // With a scene selected, the update call targets _updateSceneResult; otherwise the create
        // call targets _sceneResult.
        if (scene != null) {
            enqueueCall(
                    _updateSceneResult,
                    apiService.updateSmartScene(config.condoId, userSession.unit?.id!!, scene.id, body)
            )

        } else {
            enqueueCall(
                    _sceneResult,
                    apiService.createSmartScene(config.condoId, userSession.unit?.id!!, body)
            )
        }

    }


    fun updateFormState(isDataModified: Boolean, sceneActionList: ArrayList<SceneAction>) {
        // isDataValid is true exactly when at least one action is listed; for example, an empty
        // list with isDataModified true gives FormState(false, true).
        _formState.value = FormState(sceneActionList.isNotEmpty(), isDataModified)
    }


    data class FormState(val isDataValid: Boolean = false, var isDataModified: Boolean = false)
}
