/*
 * Sets the sessionStore field of ScenesFragment. injectMembers asks the provider for one
 * SessionStore per call and hands it to the static injectSessionStore, which writes the field
 * directly.
 */
package com.jalletia.residential.tablet.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class ScenesFragment_MembersInjector implements MembersInjector<ScenesFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public ScenesFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the result typed as
   * MembersInjector.
   */
  public static MembersInjector<ScenesFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new ScenesFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(ScenesFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.ui.main.view.ScenesFragment.sessionStore")
  public static void injectSessionStore(ScenesFragment instance, SessionStore sessionStore) {
    // Direct write, so sessionStore needs at least package visibility in ScenesFragment.
    instance.sessionStore = sessionStore;
  }
}
