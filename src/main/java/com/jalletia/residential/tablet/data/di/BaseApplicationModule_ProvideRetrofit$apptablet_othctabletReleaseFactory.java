/*
 * Sits in the middle of the networking chain. The OkHttpClient it consumes is itself assembled
 * from a Context, a SessionStore, the logging interceptor and the build config, so one get() here
 * can drive that whole chain before a Retrofit exists.
 */
package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import appconfig.AppBuildConfig;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Retrofit depends on a OkHttpClient and AppBuildConfig. Each get() fetches both and asks the module for a
 * Retrofit again. The API service factories that take Retrofit receive whatever this returns per
 * call.
 */
@DaggerGenerated
public final class BaseApplicationModule_ProvideRetrofit$apptablet_othctabletReleaseFactory implements Factory<Retrofit> {
  private final BaseApplicationModule module;

  /**
   * This field holds the supplier of the OkHttpClient factory's output type, the same type the
   * smart controls manager factory consumes.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseApplicationModule_ProvideRetrofit$apptablet_othctabletReleaseFactory(
      BaseApplicationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is obtained before the AppBuildConfig. If obtaining the client throws, the
    // build config provider and the module are never called.
    return provideRetrofit$apptablet_othctabletRelease(module, okHttpClientProvider.get(), buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideRetrofit$apptablet_othctabletReleaseFactory create(
      BaseApplicationModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideRetrofit$apptablet_othctabletReleaseFactory(module, okHttpClientProvider, buildConfigProvider);
  }

  public static Retrofit provideRetrofit$apptablet_othctabletRelease(BaseApplicationModule instance,
      OkHttpClient okHttpClient, AppBuildConfig buildConfig) {
    // A null Retrofit fails here with NullPointerException, so the API service factories never
    // receive one.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$apptablet_othctabletRelease(okHttpClient, buildConfig));
  }
}
