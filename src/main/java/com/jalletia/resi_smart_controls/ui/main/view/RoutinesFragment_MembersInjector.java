/*
 * Fills a RoutinesFragment's sessionStore after construction, using the provider captured when the
 * injector was made and a static setter that assigns the field.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class RoutinesFragment_MembersInjector implements MembersInjector<RoutinesFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public RoutinesFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Returns a new injector wrapping the given provider; nothing is fetched from it here.
   */
  public static MembersInjector<RoutinesFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new RoutinesFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(RoutinesFragment instance) {
    // A single SessionStore is requested per call and written into the fragment through the static
    // setter.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * Because the field is written directly, it must not be private and must match the name in this
   * signature.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragment.sessionStore")
  public static void injectSessionStore(RoutinesFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
