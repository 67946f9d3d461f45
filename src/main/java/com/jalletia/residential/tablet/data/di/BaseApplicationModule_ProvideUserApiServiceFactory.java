/*
 * Supplies the UserApi binding. get() takes a Retrofit from the injected provider on every call
 * and hands it to the static provideUserApiService, which calls the module's method and passes the
 * result through checkNotNullFromProvides, so a null UserApi is rejected there.
 */
package com.jalletia.residential.tablet.data.di;

import api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class BaseApplicationModule_ProvideUserApiServiceFactory implements Factory<UserApi> {
  private final BaseApplicationModule module;

  private final Provider<Retrofit> retrofitProvider;

  public BaseApplicationModule_ProvideUserApiServiceFactory(BaseApplicationModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    // A new Retrofit is requested from the provider on each get(). Whether it is the same object
    // every time depends on how that provider's binding is scoped.
    return provideUserApiService(module, retrofitProvider.get());
  }

  public static BaseApplicationModule_ProvideUserApiServiceFactory create(
      BaseApplicationModule module, Provider<Retrofit> retrofitProvider) {
    return new BaseApplicationModule_ProvideUserApiServiceFactory(module, retrofitProvider);
  }

  public static UserApi provideUserApiService(BaseApplicationModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserApiService(retrofit));
  }
}
