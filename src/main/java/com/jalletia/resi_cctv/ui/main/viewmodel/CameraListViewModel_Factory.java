/*
 * Builds CameraListViewModel instances from an API service provider and a build-config provider.
 * get resolves both providers and passes the results to newInstance, which calls the view model's
 * constructor. create and the constructor only store the providers.
 */
package com.jalletia.resi_cctv.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import api.CameraListApiService;
import config.CameraListBuildConfig;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraListViewModel_Factory implements Factory<CameraListViewModel> {
  private final Provider<CameraListApiService> apiServiceProvider;

  private final Provider<CameraListBuildConfig> cameraListConfigProvider;

  public CameraListViewModel_Factory(Provider<CameraListApiService> apiServiceProvider,
      Provider<CameraListBuildConfig> cameraListConfigProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.cameraListConfigProvider = cameraListConfigProvider;
  }

  // Each call resolves both providers again and constructs a new view model, so two calls give two
  // distinct instances.
  @Override
  public CameraListViewModel get() {
    return newInstance(apiServiceProvider.get(), cameraListConfigProvider.get());
  }

  public static CameraListViewModel_Factory create(
      Provider<CameraListApiService> apiServiceProvider,
      Provider<CameraListBuildConfig> cameraListConfigProvider) {
    return new CameraListViewModel_Factory(apiServiceProvider, cameraListConfigProvider);
  }

  // Takes ready values, so a caller that already holds both dependencies can skip the providers.
  public static CameraListViewModel newInstance(CameraListApiService apiService,
      CameraListBuildConfig cameraListConfig) {
    return new CameraListViewModel(apiService, cameraListConfig);
  }
}
