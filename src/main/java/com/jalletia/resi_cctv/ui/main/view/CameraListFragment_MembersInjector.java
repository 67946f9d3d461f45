/*
 * Fills the two injected fields of a CameraListFragment from providers held since construction.
 * The constructor or create captures a SessionStore provider and a CameraListBuildConfig provider.
 * injectMembers then pulls one value from each and hands it to the matching static setter. The
 * static setters also let a caller assign a field directly, without a provider.
 */
package com.jalletia.resi_cctv.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import config.CameraListBuildConfig;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CameraListFragment_MembersInjector implements MembersInjector<CameraListFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CameraListBuildConfig> configProvider;

  public CameraListFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider,
      Provider<CameraListBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<CameraListFragment> create(
      Provider<SessionStore> sessionStoreProvider, Provider<CameraListBuildConfig> configProvider) {
    return new CameraListFragment_MembersInjector(sessionStoreProvider, configProvider);
  }

  // Asks each provider anew on every call, the session store first and the config second. A null
  // from either provider is stored as is, since nothing here checks it.
  @Override
  public void injectMembers(CameraListFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
    injectConfig(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_cctv.ui.main.view.CameraListFragment.sessionStore")
  public static void injectSessionStore(CameraListFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_cctv.ui.main.view.CameraListFragment.config")
  public static void injectConfig(CameraListFragment instance, CameraListBuildConfig config) {
    instance.config = config;
  }
}
