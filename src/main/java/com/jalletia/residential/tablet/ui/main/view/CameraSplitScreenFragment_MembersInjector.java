/*
 * Sets the sessionStore field of CameraSplitScreenFragment. injectMembers gets one SessionStore
 * from the provider per call and passes it to the static injectSessionStore, which assigns the
 * field directly.
 */
package com.jalletia.residential.tablet.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class CameraSplitScreenFragment_MembersInjector implements MembersInjector<CameraSplitScreenFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Keeps the Provider rather than a SessionStore, so the value is fetched only when injectMembers
   * runs, not when this injector is built.
   */
  public CameraSplitScreenFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<CameraSplitScreenFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new CameraSplitScreenFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(CameraSplitScreenFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.ui.main.view.CameraSplitScreenFragment.sessionStore")
  public static void injectSessionStore(CameraSplitScreenFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
