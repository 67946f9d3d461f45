/*
 * Holds the camera list for observers: loadCameraList asks the API service for the configured
 * endpoint and passes that call, together with the private mutable LiveData, to enqueueCall from
 * BaseViewModel.
 */
package com.jalletia.resi_cctv.ui.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import api.CameraListApiService
import config.CameraListBuildConfig
import model.Camera
import javax.inject.Inject
import session.PagedEntities
import session.Resource

@HiltViewModel
class CameraListViewModel @Inject constructor(private val apiService: CameraListApiService, private val cameraListConfig: CameraListBuildConfig) :
    BaseViewModel() {

    private val mutableCameraList = MutableLiveData<Resource<PagedEntities<Camera>>>()
    /**
     * Read-only view, so only this class can set values.
     */
    val cameraList : LiveData<Resource<PagedEntities<Camera>>> = mutableCameraList

    fun loadCameraList() {
        enqueueCall(mutableCameraList, apiService.fetchCameraList(cameraListConfig.endpoint))
    }

}
