/*
 * Supplies a VerifyMainUserFragment with navigation and session store: the two providers passed in
 * are kept, and injectMembers reads each once and assigns the results through the static setters.
 */
package com.jalletia.resi_login.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import navigation.NavigationHelper;
import session.SessionStore;

/**
 * Fills the injected fields of VerifyMainUserFragment.
 */
@DaggerGenerated
public final class VerifyMainUserFragment_MembersInjector implements MembersInjector<VerifyMainUserFragment> {
  private final Provider<NavigationHelper> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Providers are stored as given; a null one surfaces only when injectMembers calls get on it.
   */
  public VerifyMainUserFragment_MembersInjector(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<VerifyMainUserFragment> create(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new VerifyMainUserFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(VerifyMainUserFragment instance) {
    // Order matters only on failure: if the navigation provider throws, sessionStore is never set.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * The annotation ties this setter to the navigation field it writes.
   */
  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment.navigation")
  public static void injectNavigation(VerifyMainUserFragment instance, NavigationHelper navigation) {
    // Assigns the package-visible field; the value is not checked.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment.sessionStore")
  public static void injectSessionStore(VerifyMainUserFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
