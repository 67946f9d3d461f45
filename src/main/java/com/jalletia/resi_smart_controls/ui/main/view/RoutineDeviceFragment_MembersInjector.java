/*
 * Sets the sessionStore field of a RoutineDeviceFragment: create returns an injector holding the
 * provider, and injectMembers turns one get call into a direct field assignment via
 * injectSessionStore.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class RoutineDeviceFragment_MembersInjector implements MembersInjector<RoutineDeviceFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public RoutineDeviceFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<RoutineDeviceFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new RoutineDeviceFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(RoutineDeviceFragment instance) {
    // Whatever the provider returns, including whether it is shared between fragments, is stored
    // as is without any check.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * This setter can also be called directly with a known store; the field must stay non-private
   * and keep this name.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragment.sessionStore")
  public static void injectSessionStore(RoutineDeviceFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
