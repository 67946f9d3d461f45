/*
 * Sets the sessionStore field on an existing ControlDetailsFragment: the constructor only keeps
 * the provider, and nothing is fetched until injectMembers calls get and routes the result through
 * injectSessionStore.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class ControlDetailsFragment_MembersInjector implements MembersInjector<ControlDetailsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public ControlDetailsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ControlDetailsFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new ControlDetailsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(ControlDetailsFragment instance) {
    // One SessionStore is requested per injectMembers call; injecting the same fragment twice
    // overwrites the field with whatever the provider returns the second time.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * The field is written directly from this class, so it must stay non-private and keep the name
   * recorded in this signature string.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment.sessionStore")
  public static void injectSessionStore(ControlDetailsFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
