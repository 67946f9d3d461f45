/*
 * Writes QrScannerFragment's sessionStore from a stored provider; injectMembers asks the provider
 * for a value on each call. The static setter can also be called on its own, without an instance
 * of this class.
 */
package com.jalletia.resi_common.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import session.SessionStore;

/**
 * Fills the injected fields of QrScannerFragment.
 */
@DaggerGenerated
public final class QrScannerFragment_MembersInjector implements MembersInjector<QrScannerFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public QrScannerFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<QrScannerFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new QrScannerFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(QrScannerFragment instance) {
    // Calls get() on every injection, so the binding scope decides whether fragments share one
    // store.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.main.QrScannerFragment.sessionStore")
  public static void injectSessionStore(QrScannerFragment instance, SessionStore sessionStore) {
    // Writes the field directly, so the field must be reachable from this package.
    instance.sessionStore = sessionStore;
  }
}
