/*
 * Gives a ScenesFragment its SessionStore after creation: injectMembers calls the stored provider
 * once and passes the result to injectSessionStore, which writes the fragment's field.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class ScenesFragment_MembersInjector implements MembersInjector<ScenesFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public ScenesFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    // The provider is held unchanged for later injectMembers calls.
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ScenesFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new ScenesFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(ScenesFragment instance) {
    // Running injection again replaces the field with a newly requested value.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * The field must stay non-private and named sessionStore, since it is assigned directly under
   * this recorded signature.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ScenesFragment.sessionStore")
  public static void injectSessionStore(ScenesFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
