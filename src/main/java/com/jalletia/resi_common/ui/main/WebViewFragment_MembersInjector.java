/*
 * Writes WebViewFragment's sessionStore and config from two stored providers. injectMembers asks
 * each provider for a value on every call and writes sessionStore before config. Either value can
 * also be set on its own through its static setter.
 */
package com.jalletia.resi_common.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import commonconfig.CommonBuildConfig;
import session.SessionStore;

/**
 * Fills the injected fields of WebViewFragment.
 */
@DaggerGenerated
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CommonBuildConfig> configProvider;

  public WebViewFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider, Provider<CommonBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<SessionStore> sessionStoreProvider, Provider<CommonBuildConfig> configProvider) {
    return new WebViewFragment_MembersInjector(sessionStoreProvider, configProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // Each get() runs per injection; the binding scope decides whether instances are shared.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectConfig(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.main.WebViewFragment.sessionStore")
  public static void injectSessionStore(WebViewFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.main.WebViewFragment.config")
  public static void injectConfig(WebViewFragment instance, CommonBuildConfig config) {
    // Writes the field directly, so the field must be reachable from this package.
    instance.config = config;
  }
}
