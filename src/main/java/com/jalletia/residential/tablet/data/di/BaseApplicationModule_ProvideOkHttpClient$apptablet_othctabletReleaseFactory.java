package com.jalletia.residential.tablet.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ke.b0_2;

import session.SessionStore;

import we.a_2;

import appconfig.AppBuildConfig;

/**
 * Builds the b0_2 value from four inputs: Context, SessionStore, a_2 and AppBuildConfig. The
 * Retrofit and smart controls manager factories both take a Provider<b0_2>, the type this factory
 * yields, so a change to this result matters to both.
 */
@DaggerGenerated
public final class BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory implements Factory<b0_2> {
  private final BaseApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<a_2> httpLoggingInterceptorProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory(
      BaseApplicationModule module, Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<a_2> httpLoggingInterceptorProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public b0_2 get() {
    // Providers resolve in parameter order: context, session store, a_2, then build config. If any
    // one throws, the module call never happens.
    return provideOkHttpClient$apptablet_othctabletRelease(module, contextProvider.get(), sessionStoreProvider.get(), httpLoggingInterceptorProvider.get(), buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory create(
      BaseApplicationModule module, Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<a_2> httpLoggingInterceptorProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideOkHttpClient$apptablet_othctabletReleaseFactory(module, contextProvider, sessionStoreProvider, httpLoggingInterceptorProvider, buildConfigProvider);
  }

  /**
   * A null from the module throws NullPointerException here.
   */
  public static b0_2 provideOkHttpClient$apptablet_othctabletRelease(
      BaseApplicationModule instance, Context context, SessionStore sessionStore,
      a_2 httpLoggingInterceptor, AppBuildConfig buildConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$apptablet_othctabletRelease(context, sessionStore, httpLoggingInterceptor, buildConfig));
  }
}
