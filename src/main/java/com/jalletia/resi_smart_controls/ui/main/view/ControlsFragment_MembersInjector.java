/*
 * Supplies a ControlsFragment with two injected fields after construction: injectMembers pulls a
 * DrarezaManager and a SessionStore from the two stored providers and hands each to its own static
 * setter, which writes the field directly. The static setters can also be called on their own with
 * values built elsewhere.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import config.DrarezaManager;
import session.SessionStore;

@DaggerGenerated
public final class ControlsFragment_MembersInjector implements MembersInjector<ControlsFragment> {
  /**
   * Provider whose value ends up in the fragment's smartControlsManager field.
   */
  private final Provider<DrarezaManager> smartControlsManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public ControlsFragment_MembersInjector(Provider<DrarezaManager> smartControlsManagerProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.smartControlsManagerProvider = smartControlsManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ControlsFragment> create(
      Provider<DrarezaManager> smartControlsManagerProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new ControlsFragment_MembersInjector(smartControlsManagerProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(ControlsFragment instance) {
    // The manager is fetched and assigned before the session store, and each get runs once per
    // injectMembers call.
    injectSmartControlsManager(instance, smartControlsManagerProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment.smartControlsManager")
  public static void injectSmartControlsManager(ControlsFragment instance,
      DrarezaManager smartControlsManager) {
    // The field is typed DrarezaManager even though its name differs. The signature string above
    // must keep the field name as written.
    instance.smartControlsManager = smartControlsManager;
  }

  /**
   * Writes the field directly, so it must remain non-private and named sessionStore to match the
   * signature string.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment.sessionStore")
  public static void injectSessionStore(ControlsFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
