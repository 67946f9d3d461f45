/*
 * Sets the sessionStore field of HomeControlDetailsFragment. injectMembers fetches one
 * SessionStore per call from the provider and passes it to the static injectSessionStore, which
 * assigns the field directly.
 */
package com.jalletia.residential.tablet.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class HomeControlDetailsFragment_MembersInjector implements MembersInjector<HomeControlDetailsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public HomeControlDetailsFragment_MembersInjector(
      Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<HomeControlDetailsFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new HomeControlDetailsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(HomeControlDetailsFragment instance) {
    // The provider is consulted here rather than in the constructor, so the SessionStore is
    // resolved at injection time for each fragment.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.ui.main.view.HomeControlDetailsFragment.sessionStore")
  public static void injectSessionStore(HomeControlDetailsFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
