/*
 * Sets the sessionStore field of a BaseMyFirebaseMessagingService. injectMembers gets a
 * SessionStore from the provider and passes it to the static injectSessionStore.
 * MyFirebaseMessagingService_MembersInjector also calls that method to fill the inherited field on
 * its subclass.
 */
package com.jalletia.residential.tablet.data.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class BaseMyFirebaseMessagingService_MembersInjector implements MembersInjector<BaseMyFirebaseMessagingService> {
  private final Provider<SessionStore> sessionStoreProvider;

  public BaseMyFirebaseMessagingService_MembersInjector(
      Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<BaseMyFirebaseMessagingService> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new BaseMyFirebaseMessagingService_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(BaseMyFirebaseMessagingService instance) {
    // The provider is asked once per injectMembers call, so injecting two services requests two
    // SessionStore values.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.data.service.BaseMyFirebaseMessagingService.sessionStore")
  public static void injectSessionStore(BaseMyFirebaseMessagingService instance,
      SessionStore sessionStore) {
    // The value is written straight to the field, so sessionStore must be visible from this
    // package. @InjectedFieldSignature names that field.
    instance.sessionStore = sessionStore;
  }
}
