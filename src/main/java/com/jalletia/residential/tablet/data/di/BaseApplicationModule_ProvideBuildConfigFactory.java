/*
 * Supplies AppBuildConfig from BaseApplicationModule with no inputs. That value feeds several
 * factories: the camera list, intercom, login, common and smart controls config factories, plus
 * the OkHttpClient, Retrofit and SessionStore factories.
 */
package com.jalletia.residential.tablet.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import appconfig.AppBuildConfig;

@DaggerGenerated
public final class BaseApplicationModule_ProvideBuildConfigFactory implements Factory<AppBuildConfig> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideBuildConfigFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppBuildConfig get() {
    // No caching happens here, so each call runs the module method again.
    return provideBuildConfig(module);
  }

  public static BaseApplicationModule_ProvideBuildConfigFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideBuildConfigFactory(module);
  }

  public static AppBuildConfig provideBuildConfig(BaseApplicationModule instance) {
    // A null build config fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfig());
  }
}
