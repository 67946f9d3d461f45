/*
 * Fills all five fields MainActivity inherits or declares. navigation, config and sessionStore are
 * set through BaseActivity_MembersInjector, buildConfig through BaseMainActivity_MembersInjector,
 * and intercomManager through this class's own static method. injectMembers calls the parent
 * classes' static setters directly rather than their injectors, so one call covers the whole
 * hierarchy.
 */
package com.jalletia.residential.tablet.ui.main.view;

import app.intercom.call.CallController;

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
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FragmentListener> navigationProvider;

  private final Provider<CommonBuildConfig> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<CallController> intercomManagerProvider;

  /**
   * Parameters follow the field order from BaseActivity down to MainActivity, the same order
   * injectMembers uses.
   */
  public MainActivity_MembersInjector(Provider<FragmentListener> navigationProvider,
      Provider<CommonBuildConfig> configProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<CallController> intercomManagerProvider) {
    this.navigationProvider = navigationProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.intercomManagerProvider = intercomManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<FragmentListener> navigationProvider, Provider<CommonBuildConfig> configProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AppBuildConfig> buildConfigProvider,
      Provider<CallController> intercomManagerProvider) {
    return new MainActivity_MembersInjector(navigationProvider, configProvider, sessionStoreProvider, buildConfigProvider, intercomManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Parent-class fields are written first and MainActivity's own intercomManager last. Each
    // provider is asked once.
    BaseActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    BaseActivity_MembersInjector.injectConfig(instance, configProvider.get());
    BaseActivity_MembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
    BaseMainActivity_MembersInjector.injectBuildConfig(instance, buildConfigProvider.get());
    injectIntercomManager(instance, intercomManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.ui.main.view.MainActivity.intercomManager")
  public static void injectIntercomManager(MainActivity instance, CallController intercomManager) {
    // The field is named intercomManager but takes a CallController. It is assigned directly, so
    // the field must be visible within this package.
    instance.intercomManager = intercomManager;
  }
}
