/*
 * Builds a CameraListApiService by passing a Retrofit to
 * ApplicationModule.provideCameraListApiService. Retrofit is the type the BaseApplicationModule
 * Retrofit factory yields, and so are the inputs of the intercom, login and smart controls API
 * service factories. The class keeps no instance, so each get() fetches a Retrofit and calls the
 * module again.
 */
package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.CameraListApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class ApplicationModule_ProvideCameraListApiServiceFactory implements Factory<CameraListApiService> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideCameraListApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CameraListApiService get() {
    // The Retrofit provider is resolved first. If it throws, the module method is never reached.
    return provideCameraListApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideCameraListApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideCameraListApiServiceFactory(module, retrofitProvider);
  }

  public static CameraListApiService provideCameraListApiService(ApplicationModule instance,
      Retrofit retrofit) {
    // A null from the module method fails here with NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraListApiService(retrofit));
  }
}
