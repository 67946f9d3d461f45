/*
 * Assigns the sessionStore field of a DeviceNetworkSettingsFragment once the fragment exists,
 * taking the value from the provider kept since construction; injectMembers is the usual entry
 * point, and injectSessionStore lets a caller set the field with a value it already holds.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class DeviceNetworkSettingsFragment_MembersInjector implements MembersInjector<DeviceNetworkSettingsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public DeviceNetworkSettingsFragment_MembersInjector(
      Provider<SessionStore> sessionStoreProvider) {
    // Only stores the provider; no SessionStore is requested until injectMembers runs.
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<DeviceNetworkSettingsFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new DeviceNetworkSettingsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(DeviceNetworkSettingsFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * The value is written straight into the field, so the field must not be private and must keep
   * the name given in this signature.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment.sessionStore")
  public static void injectSessionStore(DeviceNetworkSettingsFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
