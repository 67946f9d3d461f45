package com.jalletia.residential.tablet.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import session.SessionStore;

import okhttp3.logging.HttpLoggingInterceptor;

import appconfig.AppBuildConfig;

/**
 * Builds the OkHttpClient value from four inputs: Context, SessionStore, HttpLoggingInterceptor and AppBuildConfig. The
 * Retrofit and smart controls manager factories both take a Provider<OkHttpClient>, the type this factory
 * yields, so a change to this result matters to both.
 */
@DaggerGenerated
public final class BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory implements Factory<OkHttpClient> {
  private final BaseApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory(
      BaseApplicationModule module, Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers resolve in parameter order: context, session store, HttpLoggingInterceptor, then build config. If any
    // one throws, the module call never happens.
    return provideOkHttpClient$apptablet_othctabletRelease(module, contextProvider.get(), sessionStoreProvider.get(), httpLoggingInterceptorProvider.get(), buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory create(
      BaseApplicationModule module, Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory(module, contextProvider, sessionStoreProvider, httpLoggingInterceptorProvider, buildConfigProvider);
  }

  /**
   * A null from the module throws NullPointerException here.
   */
  public static OkHttpClient provideOkHttpClient$apptablet_othctabletRelease(
      BaseApplicationModule instance, Context context, SessionStore sessionStore,
      HttpLoggingInterceptor httpLoggingInterceptor, AppBuildConfig buildConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$apptablet_othctabletRelease(context, sessionStore, httpLoggingInterceptor, buildConfig));
  }
}
