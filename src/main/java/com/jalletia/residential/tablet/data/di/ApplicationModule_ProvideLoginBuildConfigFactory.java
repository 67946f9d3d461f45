/*
 * Derives a LoginBuildConfig from the AppBuildConfig by calling
 * ApplicationModule.provideLoginBuildConfig. It uses the same AppBuildConfig type as the camera
 * list, intercom and common config factories. Nothing is cached, so each get() reads the
 * AppBuildConfig provider and asks the module for a value again.
 */
package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import appconfig.AppBuildConfig;

import javax.inject.Provider;

import config.LoginBuildConfig;

@DaggerGenerated
public final class ApplicationModule_ProvideLoginBuildConfigFactory implements Factory<LoginBuildConfig> {
  private final ApplicationModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public ApplicationModule_ProvideLoginBuildConfigFactory(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public LoginBuildConfig get() {
    // The build config provider resolves before the module call. A throw from it stops get()
    // there.
    return provideLoginBuildConfig(module, buildConfigProvider.get());
  }

  public static ApplicationModule_ProvideLoginBuildConfigFactory create(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new ApplicationModule_ProvideLoginBuildConfigFactory(module, buildConfigProvider);
  }

  public static LoginBuildConfig provideLoginBuildConfig(ApplicationModule instance,
      AppBuildConfig buildConfig) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginBuildConfig(buildConfig));
  }
}
