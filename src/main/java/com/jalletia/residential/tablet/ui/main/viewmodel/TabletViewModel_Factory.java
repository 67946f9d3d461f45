/*
 * Builds TabletViewModel instances for Dagger. Each call to get pulls a SessionStore from the held
 * provider and passes it to newInstance, which constructs a fresh view model, so no instance is
 * reused. create only wraps a provider in a new factory.
 */
package com.jalletia.residential.tablet.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class TabletViewModel_Factory implements Factory<TabletViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  public TabletViewModel_Factory(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public TabletViewModel get() {
    return newInstance(sessionStoreProvider.get());
  }

  public static TabletViewModel_Factory create(Provider<SessionStore> sessionStoreProvider) {
    return new TabletViewModel_Factory(sessionStoreProvider);
  }

  public static TabletViewModel newInstance(SessionStore sessionStore) {
    return new TabletViewModel(sessionStore);
  }
}
