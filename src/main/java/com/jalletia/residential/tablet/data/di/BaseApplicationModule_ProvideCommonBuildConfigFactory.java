/*
 * Derives a CommonBuildConfig from the AppBuildConfig through
 * BaseApplicationModule.provideCommonBuildConfig. It follows the same pattern as the login and
 * camera list config factories, except that the module here is BaseApplicationModule rather than
 * ApplicationModule. Each get() resolves the AppBuildConfig provider and calls the module again,
 * with no result kept between calls.
 */
package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import appconfig.AppBuildConfig;

import commonconfig.CommonBuildConfig;

@DaggerGenerated
public final class BaseApplicationModule_ProvideCommonBuildConfigFactory implements Factory<CommonBuildConfig> {
  private final BaseApplicationModule module;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseApplicationModule_ProvideCommonBuildConfigFactory(BaseApplicationModule module,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public CommonBuildConfig get() {
    // The provider is read before the module is called. If it throws, the module never runs.
    return provideCommonBuildConfig(module, buildConfigProvider.get());
  }

  public static BaseApplicationModule_ProvideCommonBuildConfigFactory create(
      BaseApplicationModule module, Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseApplicationModule_ProvideCommonBuildConfigFactory(module, buildConfigProvider);
  }

  public static CommonBuildConfig provideCommonBuildConfig(BaseApplicationModule instance,
      AppBuildConfig buildConfig) {
    // A null CommonBuildConfig is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCommonBuildConfig(buildConfig));
  }
}
