/*
 * Sets three fields of a SignUpDetailsFragment, the same set LoginFragment receives: navigation,
 * session store and cryptography manager. injectMembers pulls one value from each provider per
 * call and routes it through a static setter, which callers may also use to set one field alone.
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
 * Fills the injected fields of SignUpDetailsFragment.
 */
@DaggerGenerated
public final class SignUpDetailsFragment_MembersInjector implements MembersInjector<SignUpDetailsFragment> {
  private final Provider<NavigationHelper> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Read only inside injectMembers, once per call.
   */
  private final Provider<CryptoManager> cryptographyManagerProvider;

  /**
   * Keeps the providers; no value is fetched until injectMembers runs.
   */
  public SignUpDetailsFragment_MembersInjector(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider, Provider<CryptoManager> cryptographyManagerProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.cryptographyManagerProvider = cryptographyManagerProvider;
  }

  public static MembersInjector<SignUpDetailsFragment> create(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider, Provider<CryptoManager> cryptographyManagerProvider) {
    return new SignUpDetailsFragment_MembersInjector(navigationProvider, sessionStoreProvider, cryptographyManagerProvider);
  }

  @Override
  public void injectMembers(SignUpDetailsFragment instance) {
    // Runs the three setters in a fixed order; calling injectMembers again fetches new values and
    // overwrites all three fields.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectCryptographyManager(instance, cryptographyManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment.navigation")
  public static void injectNavigation(SignUpDetailsFragment instance, NavigationHelper navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment.sessionStore")
  public static void injectSessionStore(SignUpDetailsFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  /**
   * The annotation records which field this setter writes.
   */
  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment.cryptographyManager")
  public static void injectCryptographyManager(SignUpDetailsFragment instance, CryptoManager cryptographyManager) {
    // Direct write; the field must be visible to this package, and a null value is stored without
    // complaint.
    instance.cryptographyManager = cryptographyManager;
  }
}
