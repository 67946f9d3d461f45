/*
 * Completes a ManageScenesFragment by setting its sessionStore: injectMembers draws one
 * SessionStore from the stored provider and injectSessionStore places it in the fragment's field.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class ManageScenesFragment_MembersInjector implements MembersInjector<ManageScenesFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public ManageScenesFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ManageScenesFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new ManageScenesFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(ManageScenesFragment instance) {
    // The provider is asked on every call, so repeated injection of one fragment reassigns the
    // field each time.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * Direct assignment means the target field has to stay non-private and named exactly as recorded
   * here.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment.sessionStore")
  public static void injectSessionStore(ManageScenesFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
