/*
 * Injects a SignUpFragment with its navigation helper and session store by fetching each from its
 * provider and writing it straight into the fragment's field.
 */
package com.jalletia.resi_login.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import navigation.NavigationHelper;
import session.SessionStore;

/**
 * Fills the injected fields of SignUpFragment.
 */
@DaggerGenerated
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  /**
   * Holds providers rather than values, so fetching is deferred to each injectMembers call.
   */
  private final Provider<NavigationHelper> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public SignUpFragment_MembersInjector(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Factory equivalent of the constructor.
   */
  public static MembersInjector<SignUpFragment> create(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new SignUpFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // One get per provider per call; repeating the call replaces both fields with whatever the
    // providers return then.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.SignUpFragment.navigation")
  public static void injectNavigation(SignUpFragment instance, NavigationHelper navigation) {
    // Static, so a caller can set this one field without the providers.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.SignUpFragment.sessionStore")
  public static void injectSessionStore(SignUpFragment instance, SessionStore sessionStore) {
    // Writes sessionStore directly, with no check.
    instance.sessionStore = sessionStore;
  }
}
