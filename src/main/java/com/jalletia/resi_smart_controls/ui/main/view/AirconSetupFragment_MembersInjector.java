/*
 * Fills the sessionStore field of an AirconSetupFragment after the fragment already exists:
 * injectMembers asks the stored provider for a SessionStore and passes it to the static
 * injectSessionStore, which assigns the field directly.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class AirconSetupFragment_MembersInjector implements MembersInjector<AirconSetupFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public AirconSetupFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<AirconSetupFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new AirconSetupFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(AirconSetupFragment instance) {
    // get is called afresh on each injection, so whether fragments share one SessionStore depends
    // on how that provider is bound.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment.sessionStore")
  public static void injectSessionStore(AirconSetupFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
