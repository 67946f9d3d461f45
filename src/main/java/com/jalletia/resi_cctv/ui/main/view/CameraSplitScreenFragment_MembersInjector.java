/*
 * Injects a CameraSplitScreenFragment the same way. The constructor or create stores providers for
 * the session store and the camera list build config. injectMembers reads one value from each and
 * writes it into the fragment's fields through two static setters.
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
public final class CameraSplitScreenFragment_MembersInjector implements MembersInjector<CameraSplitScreenFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CameraListBuildConfig> configProvider;

  public CameraSplitScreenFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider,
      Provider<CameraListBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<CameraSplitScreenFragment> create(
      Provider<SessionStore> sessionStoreProvider, Provider<CameraListBuildConfig> configProvider) {
    return new CameraSplitScreenFragment_MembersInjector(sessionStoreProvider, configProvider);
  }

  // Sets the session store before the config. Each call fetches fresh values from the providers,
  // so injecting the same fragment twice overwrites both fields with whatever the providers return
  // at that moment.
  @Override
  public void injectMembers(CameraSplitScreenFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
    injectConfig(instance, configProvider.get());
  }

  // Writes the field with no null check. It can be used on its own when only this field must be
  // set.
  @InjectedFieldSignature("com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenFragment.sessionStore")
  public static void injectSessionStore(CameraSplitScreenFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_cctv.ui.main.view.CameraSplitScreenFragment.config")
  public static void injectConfig(CameraSplitScreenFragment instance,
      CameraListBuildConfig config) {
    instance.config = config;
  }
}
