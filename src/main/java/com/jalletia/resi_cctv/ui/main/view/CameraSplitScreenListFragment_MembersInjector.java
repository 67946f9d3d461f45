/*
 * Injects a CameraSplitScreenListFragment's sessionStore and config fields from two providers
 * captured at construction. injectMembers is the entry point: it resolves each provider once per
 * call and delegates to the static setters, which only assign the field.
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
public final class CameraSplitScreenListFragment_MembersInjector implements MembersInjector<CameraSplitScreenListFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CameraListBuildConfig> configProvider;

  // Keeps the providers without resolving them, so no SessionStore or config is obtained until
  // injectMembers runs.
  public CameraSplitScreenListFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider,
      Provider<CameraListBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<CameraSplitScreenListFragment> create(
      Provider<SessionStore> sessionStoreProvider, Provider<CameraListBuildConfig> configProvider) {
    return new CameraSplitScreenListFragment_MembersInjector(sessionStoreProvider, configProvider);
  }

  // Sets the session store first, then the config, with one get() on each provider per call.
  @Override
  public void injectMembers(CameraSplitScreenListFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
    injectConfig(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenListFragment.sessionStore")
  public static void injectSessionStore(CameraSplitScreenListFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  // Writes the config argument straight into the fragment, replacing any earlier value. A null
  // argument is stored unchanged.
  @InjectedFieldSignature("com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenListFragment.config")
  public static void injectConfig(CameraSplitScreenListFragment instance,
      CameraListBuildConfig config) {
    instance.config = config;
  }
}
