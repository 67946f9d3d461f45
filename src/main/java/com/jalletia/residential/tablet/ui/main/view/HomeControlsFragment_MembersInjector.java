/*
 * injectMembers fetches a DrarezaManager and a SessionStore from their providers on each call. It
 * writes them, in that order, into the fragment through the two static inject methods. Those
 * methods assign directly, so both fields must be visible from this package.
 */
package com.jalletia.residential.tablet.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import config.DrarezaManager;

import session.SessionStore;

/**
 * Assigns smartControlsManager (typed DrarezaManager) and sessionStore on HomeControlsFragment.
 */
@DaggerGenerated
public final class HomeControlsFragment_MembersInjector implements MembersInjector<HomeControlsFragment> {
  /**
   * Supplies the value for smartControlsManager. The field's type is DrarezaManager even though
   * its name differs.
   */
  private final Provider<DrarezaManager> smartControlsManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public HomeControlsFragment_MembersInjector(
      Provider<DrarezaManager> smartControlsManagerProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.smartControlsManagerProvider = smartControlsManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<HomeControlsFragment> create(
      Provider<DrarezaManager> smartControlsManagerProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new HomeControlsFragment_MembersInjector(smartControlsManagerProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(HomeControlsFragment instance) {
    // Each provider is called once per injectMembers. Every injected fragment gets whatever its
    // provider yields at that moment, shared or new depending on that binding's scope.
    injectSmartControlsManager(instance, smartControlsManagerProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.ui.main.view.HomeControlsFragment.smartControlsManager")
  public static void injectSmartControlsManager(HomeControlsFragment instance,
      DrarezaManager smartControlsManager) {
    instance.smartControlsManager = smartControlsManager;
  }

  @InjectedFieldSignature("com.jalletia.residential.tablet.ui.main.view.HomeControlsFragment.sessionStore")
  public static void injectSessionStore(HomeControlsFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
