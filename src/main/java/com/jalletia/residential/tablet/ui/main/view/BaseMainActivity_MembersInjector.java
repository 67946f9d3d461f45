/*
 * Fills the fields BaseMainActivity needs. injectMembers pulls a FragmentListener, a
 * CommonBuildConfig, a SessionStore and an AppBuildConfig from four providers. The first three go
 * into fields declared on BaseActivity, through BaseActivity_MembersInjector's static methods.
 * Only buildConfig is set here, by injectBuildConfig, which MainActivity_MembersInjector reuses
 * for its subclass.
 */
package com.jalletia.residential.tablet.ui.main.view;

import commonconfig.CommonBuildConfig;

import appconfig.AppBuildConfig;

import com.jalletia.resi_common.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import fragment.FragmentListener;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class BaseMainActivity_MembersInjector implements MembersInjector<BaseMainActivity> {
  private final Provider<FragmentListener> navigationProvider;

  private final Provider<CommonBuildConfig> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  public BaseMainActivity_MembersInjector(Provider<FragmentListener> navigationProvider,
      Provider<CommonBuildConfig> configProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.navigationProvider = navigationProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static MembersInjector<BaseMainActivity> create(
      Provider<FragmentListener> navigationProvider, Provider<CommonBuildConfig> configProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseMainActivity_MembersInjector(navigationProvider, configProvider, sessionStoreProvider, buildConfigProvider);
  }

  @Override
  public void injectMembers(BaseMainActivity instance) {
    // Parent-class fields are written before this class's own buildConfig, following the hierarchy
    // from BaseActivity down. Each provider is asked once per call.
    BaseActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    BaseActivity_MembersInjector.injectConfig(instance, configProvider.get());
    BaseActivity_MembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.ui.main.view.BaseMainActivity.buildConfig")
  public static void injectBuildConfig(BaseMainActivity instance, AppBuildConfig buildConfig) {
    // Assigns whatever the provider returned, with no check, so buildConfig must be reachable from
    // this package.
    instance.buildConfig = buildConfig;
  }
}
