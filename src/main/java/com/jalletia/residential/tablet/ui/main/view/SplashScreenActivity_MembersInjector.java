/*
 * Sets the sessionStore field of SplashScreenActivity. injectMembers takes one SessionStore from
 * the provider per call and hands it to the static injectSessionStore, which assigns the field
 * directly.
 */
package com.jalletia.residential.tablet.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<SessionStore> sessionStoreProvider;

  public SplashScreenActivity_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new SplashScreenActivity_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each injected activity triggers a separate provider call, so two activities get whatever the
    // binding's scope yields each time.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.ui.main.view.SplashScreenActivity.sessionStore")
  public static void injectSessionStore(SplashScreenActivity instance, SessionStore sessionStore) {
    // Direct assignment, so sessionStore must be visible from this package in
    // SplashScreenActivity.
    instance.sessionStore = sessionStore;
  }
}
