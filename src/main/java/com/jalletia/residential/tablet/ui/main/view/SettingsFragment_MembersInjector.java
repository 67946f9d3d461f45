/*
 * Sets the sessionStore field of SettingsFragment. injectMembers asks the provider for one
 * SessionStore per call and passes it to the static injectSessionStore, which assigns the field
 * directly.
 */
package com.jalletia.residential.tablet.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public SettingsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new SettingsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The provider is called here, not in the constructor, so the SessionStore is resolved each
    // time a fragment is injected.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.ui.main.view.SettingsFragment.sessionStore")
  public static void injectSessionStore(SettingsFragment instance, SessionStore sessionStore) {
    // Direct write, so sessionStore must be visible from this package in SettingsFragment.
    instance.sessionStore = sessionStore;
  }
}
