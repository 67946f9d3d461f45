/*
 * Gives a DeviceHistoryFragment its SessionStore after construction: create wraps a provider in a
 * new injector, and injectMembers fetches one value from it and assigns the fragment's field
 * through injectSessionStore.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class DeviceHistoryFragment_MembersInjector implements MembersInjector<DeviceHistoryFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public DeviceHistoryFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<DeviceHistoryFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    // Each call builds a separate injector; no injector instance is cached here, unlike a
    // singleton factory.
    return new DeviceHistoryFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(DeviceHistoryFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * Plain field assignment, so the fragment's sessionStore must stay visible to this package-level
   * class under this exact name.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.DeviceHistoryFragment.sessionStore")
  public static void injectSessionStore(DeviceHistoryFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
