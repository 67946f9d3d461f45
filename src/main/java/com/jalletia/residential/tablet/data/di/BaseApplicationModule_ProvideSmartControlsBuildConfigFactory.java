/*
 * Makes the ServerConfig from a Context and the AppBuildConfig via
 * BaseApplicationModule.provideSmartControlsBuildConfig. ServerConfig is the config input of
 * BaseApplicationModule_ProvideSmartControlsManagerFactory, so this result shapes the
 * DrarezaManager that factory produces. Nothing is cached, so each get() resolves both providers
 * and calls the module again.
 */
package com.jalletia.residential.tablet.data.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import appconfig.AppBuildConfig;

import javax.inject.Provider;

import config.ServerConfig;

@DaggerGenerated
public final class BaseApplicationModule_ProvideSmartControlsBuildConfigFactory implements Factory<ServerConfig> {
  private final BaseApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseApplicationModule_ProvideSmartControlsBuildConfigFactory(BaseApplicationModule module,
      Provider<Context> contextProvider, Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public ServerConfig get() {
    // Context is fetched before AppBuildConfig. An exception from either provider means the module
    // is not called.
    return provideSmartControlsBuildConfig(module, contextProvider.get(), buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideSmartControlsBuildConfigFactory create(
      BaseApplicationModule module, Provider<Context> contextProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideSmartControlsBuildConfigFactory(module, contextProvider, buildConfigProvider);
  }

  public static ServerConfig provideSmartControlsBuildConfig(BaseApplicationModule instance,
      Context context, AppBuildConfig buildConfig) {
    // A null ServerConfig fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartControlsBuildConfig(context, buildConfig));
  }
}
