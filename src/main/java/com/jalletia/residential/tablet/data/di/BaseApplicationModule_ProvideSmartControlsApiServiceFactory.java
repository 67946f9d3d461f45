/*
 * Builds the SmartDeviceApi from a Retrofit through
 * BaseApplicationModule.provideSmartControlsApiService. It is one of several API service factories
 * that take Retrofit, alongside the login, camera list and intercom ones. No instance is stored,
 * so each get() fetches a Retrofit and calls the module again.
 */
package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import api.SmartDeviceApi;

import retrofit2.Retrofit;

@DaggerGenerated
public final class BaseApplicationModule_ProvideSmartControlsApiServiceFactory implements Factory<SmartDeviceApi> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseApplicationModule_ProvideSmartControlsApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmartDeviceApi get() {
    // The Retrofit provider runs first. A throw from it prevents the module call.
    return provideSmartControlsApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideSmartControlsApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideSmartControlsApiServiceFactory(module, retrofitProvider);
  }

  public static SmartDeviceApi provideSmartControlsApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    // If the module returns null, NullPointerException is raised here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartControlsApiService(retrofit));
  }
}
