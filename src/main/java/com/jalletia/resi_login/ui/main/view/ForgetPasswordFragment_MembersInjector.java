/*
 * injectMembers reads the session store provider on each call and hands the value to the static
 * setter, which assigns it to the fragment's field without checks.
 */
package com.jalletia.resi_login.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

/**
 * Fills the injected fields of ForgetPasswordFragment.
 */
@DaggerGenerated
public final class ForgetPasswordFragment_MembersInjector implements MembersInjector<ForgetPasswordFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public ForgetPasswordFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Only the provider is stored here, and nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ForgetPasswordFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new ForgetPasswordFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragment instance) {
    // Each call fetches again, so a second injection can assign a different SessionStore if the
    // provider returns a new one.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment.sessionStore")
  public static void injectSessionStore(ForgetPasswordFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
