/*
 * Fills an OtpFragment's navigation and sessionStore fields: injectMembers fetches one value from
 * each provider and passes it to the static setter for that field.
 */
package com.jalletia.resi_login.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import navigation.NavigationHelper;
import session.SessionStore;

/**
 * Fills the injected fields of OtpFragment.
 */
@DaggerGenerated
public final class OtpFragment_MembersInjector implements MembersInjector<OtpFragment> {
  private final Provider<NavigationHelper> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Stores the providers only; nothing is fetched until injectMembers runs.
   */
  public OtpFragment_MembersInjector(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<OtpFragment> create(Provider<NavigationHelper> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new OtpFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(OtpFragment instance) {
    // Navigation is set before the session store; a provider that throws leaves the later field
    // unset.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * The annotation names the field this method writes.
   */
  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.OtpFragment.navigation")
  public static void injectNavigation(OtpFragment instance, NavigationHelper navigation) {
    // Plain field write with no null check, so a null from the provider is stored as is.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.OtpFragment.sessionStore")
  public static void injectSessionStore(OtpFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
