/*
 * Builds an IntercomApiService by giving a Retrofit to
 * ApplicationModule.provideIntercomApiService. It follows the same pattern as the camera list API
 * service factory: each get() fetches a Retrofit from its provider and calls the module again, and
 * no instance is cached in this class.
 */
package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import api.IntercomApiService;

@DaggerGenerated
public final class ApplicationModule_ProvideIntercomApiServiceFactory implements Factory<IntercomApiService> {
  private final ApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideIntercomApiServiceFactory(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntercomApiService get() {
    // The provider runs first. If it throws, the module method is skipped.
    return provideIntercomApiService(module, retrofitProvider.get());
  }

  public static ApplicationModule_ProvideIntercomApiServiceFactory create(ApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideIntercomApiServiceFactory(module, retrofitProvider);
  }

  public static IntercomApiService provideIntercomApiService(ApplicationModule instance,
      Retrofit retrofit) {
    // A null result from the module raises NullPointerException here, before any consumer sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideIntercomApiService(retrofit));
  }
}
