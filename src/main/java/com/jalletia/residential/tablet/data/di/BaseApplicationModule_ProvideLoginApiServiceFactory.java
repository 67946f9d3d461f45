/*
 * Builds a LoginApiService from a Retrofit via BaseApplicationModule. The camera list and intercom
 * API services come from ApplicationModule instead. Each get() takes a Retrofit from its provider
 * and calls provideLoginApiService again, and the class keeps no instance.
 */
package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import api.LoginApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class BaseApplicationModule_ProvideLoginApiServiceFactory implements Factory<LoginApiService> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseApplicationModule_ProvideLoginApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginApiService get() {
    // Retrofit is resolved first. An exception there skips the module call.
    return provideLoginApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideLoginApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideLoginApiServiceFactory(module, retrofitProvider);
  }

  public static LoginApiService provideLoginApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginApiService(retrofit));
  }
}
