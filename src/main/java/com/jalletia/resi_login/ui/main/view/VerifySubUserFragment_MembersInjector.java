/*
 * Gives a VerifySubUserFragment its navigation helper and session store, fetching each from a
 * provider when injectMembers runs and writing it into the matching field.
 */
package com.jalletia.resi_login.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import navigation.NavigationHelper;
import session.SessionStore;

/**
 * Fills the injected fields of VerifySubUserFragment.
 */
@DaggerGenerated
public final class VerifySubUserFragment_MembersInjector implements MembersInjector<VerifySubUserFragment> {
  private final Provider<NavigationHelper> navigationProvider;

  /**
   * Read once per injectMembers call; the object it returns is what the fragment keeps.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  public VerifySubUserFragment_MembersInjector(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<VerifySubUserFragment> create(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new VerifySubUserFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(VerifySubUserFragment instance) {
    // Navigation first, then session store; with a throwing provider the remaining field stays
    // unset.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.VerifySubUserFragment.navigation")
  public static void injectNavigation(VerifySubUserFragment instance, NavigationHelper navigation) {
    // Direct assignment, so the fragment's navigation field must be visible to this package.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.VerifySubUserFragment.sessionStore")
  public static void injectSessionStore(VerifySubUserFragment instance, SessionStore sessionStore) {
    // A null from the provider is stored here unchanged.
    instance.sessionStore = sessionStore;
  }
}
