/*
 * Fills both fields of MyFirebaseMessagingService. injectMembers takes a SessionStore and a
 * CallController from their providers. It writes the session store through
 * BaseMyFirebaseMessagingService_MembersInjector.injectSessionStore and the controller through its
 * own injectIntercomManager.
 */
package com.jalletia.residential.tablet.data.service;

import app.intercom.call.CallController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CallController> intercomManagerProvider;

  public MyFirebaseMessagingService_MembersInjector(Provider<SessionStore> sessionStoreProvider,
      Provider<CallController> intercomManagerProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.intercomManagerProvider = intercomManagerProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<SessionStore> sessionStoreProvider, Provider<CallController> intercomManagerProvider) {
    return new MyFirebaseMessagingService_MembersInjector(sessionStoreProvider, intercomManagerProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The inherited field is set first. It uses the parent class's static setter, so both
    // injectors assign sessionStore in the same way.
    BaseMyFirebaseMessagingService_MembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
    injectIntercomManager(instance, intercomManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.data.service.MyFirebaseMessagingService.intercomManager")
  public static void injectIntercomManager(MyFirebaseMessagingService instance,
      CallController intercomManager) {
    // The field is named intercomManager but holds a CallController. The value is assigned
    // directly, so the field must be visible from this package.
    instance.intercomManager = intercomManager;
  }
}
