/*
 * Fills App's sessionStore field. create() wraps a SessionStore provider, and each injectMembers()
 * call takes one value from it and passes that value to the static injectSessionStore.
 */
package com.jalletia.residential.tablet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<SessionStore> sessionStoreProvider;

  public App_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<App> create(Provider<SessionStore> sessionStoreProvider) {
    return new App_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.App.sessionStore")
  public static void injectSessionStore(App instance, SessionStore sessionStore) {
    // Assigns the field directly, so App.sessionStore must stay non-private and keep the name
    // given in the annotation.
    instance.sessionStore = sessionStore;
  }
}
