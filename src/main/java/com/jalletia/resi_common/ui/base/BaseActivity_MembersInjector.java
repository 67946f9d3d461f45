/*
 * Keeps a provider for each of BaseActivity's three injected fields. injectMembers asks each
 * provider for a value on every call, so the binding scope decides whether instances are shared.
 * It writes the values in the order navigation, config, sessionStore. Each write goes through a
 * static setter, and those setters can also be called without an instance of this class.
 */
package com.jalletia.resi_common.ui.base;

import commonconfig.CommonBuildConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import fragment.FragmentListener;

import javax.inject.Provider;

import session.SessionStore;

/**
 * Fills BaseActivity's navigation, config and sessionStore fields. The component calls the static
 * setters for BaseActivity and for each of its subclasses.
 */
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are stored rather than values, so each injection asks for a fresh one.
   */
  private final Provider<FragmentListener> navigationProvider;

  private final Provider<CommonBuildConfig> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public BaseActivity_MembersInjector(Provider<FragmentListener> navigationProvider,
      Provider<CommonBuildConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Same as the constructor; offered as a factory for the component.
   */
  public static MembersInjector<BaseActivity> create(Provider<FragmentListener> navigationProvider,
      Provider<CommonBuildConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    return new BaseActivity_MembersInjector(navigationProvider, configProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // After these writes, reading the lateinit fields no longer throws
    // UninitializedPropertyAccessException.
    injectNavigation(instance, navigationProvider.get());
    injectConfig(instance, configProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.base.BaseActivity.navigation")
  public static void injectNavigation(BaseActivity instance, FragmentListener navigation) {
    // A direct field write works because a Kotlin lateinit var exposes its backing field with the
    // setter's public visibility.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.base.BaseActivity.config")
  public static void injectConfig(BaseActivity instance, CommonBuildConfig config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.base.BaseActivity.sessionStore")
  public static void injectSessionStore(BaseActivity instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
