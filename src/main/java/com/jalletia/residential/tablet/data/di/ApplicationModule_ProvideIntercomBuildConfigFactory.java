/*
 * Makes a CallRequest from a Context and the AppBuildConfig through
 * ApplicationModule.provideIntercomBuildConfig, despite the method's name. CallRequest is the type
 * that ApplicationModule_ProvideIntercomManagerFactory takes as its configProvider, so whatever
 * this returns becomes the config handed to the CallController. The class holds no result, and
 * each get() calls both providers and the module again.
 */
package com.jalletia.residential.tablet.data.di;

import app.intercom.call.CallRequest;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import appconfig.AppBuildConfig;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplicationModule_ProvideIntercomBuildConfigFactory implements Factory<CallRequest> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public ApplicationModule_ProvideIntercomBuildConfigFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<AppBuildConfig> buildConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public CallRequest get() {
    // Arguments are evaluated left to right: Context first, then AppBuildConfig. A throw from
    // either provider means the module is not called.
    return provideIntercomBuildConfig(module, contextProvider.get(), buildConfigProvider.get());
  }

  public static ApplicationModule_ProvideIntercomBuildConfigFactory create(
      ApplicationModule module, Provider<Context> contextProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    return new ApplicationModule_ProvideIntercomBuildConfigFactory(module, contextProvider, buildConfigProvider);
  }

  public static CallRequest provideIntercomBuildConfig(ApplicationModule instance, Context context,
      AppBuildConfig buildConfig) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIntercomBuildConfig(context, buildConfig));
  }
}
