/*
 * injectMembers fetches one value from each provider and writes it through the matching static
 * setter, navigation first and then the session store. The setters are static, so they work
 * without an injector instance, and they assign whatever value they are given, null included.
 */
package com.jalletia.resi_login.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import navigation.NavigationHelper;
import session.SessionStore;

/**
 * Fills the injected fields of AccountCreatedFragment.
 */
@DaggerGenerated
public final class AccountCreatedFragment_MembersInjector implements MembersInjector<AccountCreatedFragment> {
  private final Provider<NavigationHelper> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public AccountCreatedFragment_MembersInjector(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * create does the same as the constructor: it stores the two providers and fetches nothing.
   */
  public static MembersInjector<AccountCreatedFragment> create(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new AccountCreatedFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(AccountCreatedFragment instance) {
    // Both providers are read on every injectMembers call, so injecting the same fragment twice
    // fetches and assigns both values again.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.AccountCreatedFragment.navigation")
  public static void injectNavigation(AccountCreatedFragment instance, NavigationHelper navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.AccountCreatedFragment.sessionStore")
  public static void injectSessionStore(AccountCreatedFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
