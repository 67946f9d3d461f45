package com.jalletia.residential.tablet.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import appconfig.AppBuildConfig;

import javax.inject.Provider;

import session.SessionStore;

/**
 * SessionStore comes from Context and AppBuildConfig. It is an input to the intercom manager, OkHttpClient
 * and smart controls manager factories. Whether they share one store depends on how this factory
 * is scoped, not on this class.
 */
@DaggerGenerated
public final class BaseApplicationModule_ProvideSessionStoreFactory implements Factory<SessionStore> {
  private final BaseApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseApplicationModule_ProvideSessionStoreFactory(BaseApplicationModule module,
      Provider<Context> contextProvider, Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public SessionStore get() {
    return provideSessionStore(module, contextProvider.get(), buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideSessionStoreFactory create(
      BaseApplicationModule module, Provider<Context> contextProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideSessionStoreFactory(module, contextProvider, buildConfigProvider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static SessionStore provideSessionStore(BaseApplicationModule instance, Context context,
      AppBuildConfig buildConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionStore(context, buildConfig));
  }
}
