/*
 * Injects a SessionStore into a RoutineDetailsFragment after it has been created, pairing a stored
 * provider with a static setter that writes the fragment's sessionStore field.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class RoutineDetailsFragment_MembersInjector implements MembersInjector<RoutineDetailsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Keeps the provider without calling it, so constructing the injector never creates a
   * SessionStore.
   */
  public RoutineDetailsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<RoutineDetailsFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new RoutineDetailsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(RoutineDetailsFragment instance) {
    // Fetches the store at injection time and passes it on; the static setter does the actual
    // field write.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * The fragment field is assigned directly, so it must keep this name and remain accessible
   * outside the fragment class.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment.sessionStore")
  public static void injectSessionStore(RoutineDetailsFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
