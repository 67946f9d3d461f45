/*
 * Copies three dependencies into a LoginFragment's fields. injectMembers asks each stored Provider
 * for a value once per call and hands it to a static setter that writes the matching field
 * directly. The static setters can also be called on their own to set a single field.
 */
package com.jalletia.resi_login.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import app.security.biometric.CryptoManager;
import navigation.NavigationHelper;
import session.SessionStore;

/**
 * Fills the injected fields of LoginFragment.
 */
@DaggerGenerated
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Providers are kept, not values, so each injectMembers call fetches afresh; whether that yields
   * the same object depends on the provider.
   */
  private final Provider<NavigationHelper> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CryptoManager> cryptographyManagerProvider;

  public LoginFragment_MembersInjector(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider, Provider<CryptoManager> cryptographyManagerProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.cryptographyManagerProvider = cryptographyManagerProvider;
  }

  /**
   * Accepts null providers; they fail only when injectMembers calls get.
   */
  public static MembersInjector<LoginFragment> create(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider, Provider<CryptoManager> cryptographyManagerProvider) {
    return new LoginFragment_MembersInjector(navigationProvider, sessionStoreProvider, cryptographyManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Fields are set in this order, one provider call each; if a provider throws, the later fields
    // stay unset.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectCryptographyManager(instance, cryptographyManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.LoginFragment.navigation")
  public static void injectNavigation(LoginFragment instance, NavigationHelper navigation) {
    // Writes the field directly, so LoginFragment.navigation must be reachable from this package.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.LoginFragment.sessionStore")
  public static void injectSessionStore(LoginFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.LoginFragment.cryptographyManager")
  public static void injectCryptographyManager(LoginFragment instance, CryptoManager cryptographyManager) {
    instance.cryptographyManager = cryptographyManager;
  }
}
