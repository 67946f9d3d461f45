/*
 * Derives a CameraListBuildConfig from the shared AppBuildConfig by way of
 * ApplicationModule.provideCameraListBuildConfig. AppBuildConfig is what
 * BaseApplicationModule_ProvideBuildConfigFactory yields from the module alone. No result is held
 * here, so every get() resolves the AppBuildConfig provider and asks the module for a new value.
 */
package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import appconfig.AppBuildConfig;

import config.CameraListBuildConfig;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideCameraListBuildConfigFactory implements Factory<CameraListBuildConfig> {
  private final ApplicationModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public ApplicationModule_ProvideCameraListBuildConfigFactory(ApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public CameraListBuildConfig get() {
    // The AppBuildConfig is fetched before the module call. An exception from that provider stops
    // get() before the module runs.
    return provideCameraListBuildConfig(module, buildConfigProvider.get());
  }

  public static ApplicationModule_ProvideCameraListBuildConfigFactory create(
      ApplicationModule module, Provider<AppBuildConfig> buildConfigProvider) {
    return new ApplicationModule_ProvideCameraListBuildConfigFactory(module, buildConfigProvider);
  }

  public static CameraListBuildConfig provideCameraListBuildConfig(ApplicationModule instance,
      AppBuildConfig buildConfig) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraListBuildConfig(buildConfig));
  }
}
