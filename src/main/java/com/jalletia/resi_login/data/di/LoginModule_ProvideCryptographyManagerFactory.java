/*
 * get() pulls a SessionStore and a LoginBuildConfig from their providers and passes them, with the
 * module, to the static provideCryptographyManager. That method calls the module's method and
 * rejects a null result. create and the constructor only store the three references, so nothing is
 * fetched before get().
 */
package com.jalletia.resi_login.data.di;

import app.security.biometric.CryptoManager;

import config.LoginBuildConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import session.SessionStore;

/**
 * Asks the module for the CryptoManager on each get(); the component keeps the one instance.
 */
@DaggerGenerated
public final class LoginModule_ProvideCryptographyManagerFactory implements Factory<CryptoManager> {
  private final LoginModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<LoginBuildConfig> loginConfigProvider;

  public LoginModule_ProvideCryptographyManagerFactory(LoginModule module,
      Provider<SessionStore> sessionStoreProvider, Provider<LoginBuildConfig> loginConfigProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.loginConfigProvider = loginConfigProvider;
  }

  @Override
  public CryptoManager get() {
    // Both providers are asked again on each call, and whether they return the same objects
    // depends on how they are scoped.
    return provideCryptographyManager(module, sessionStoreProvider.get(), loginConfigProvider.get());
  }

  public static LoginModule_ProvideCryptographyManagerFactory create(LoginModule module,
      Provider<SessionStore> sessionStoreProvider, Provider<LoginBuildConfig> loginConfigProvider) {
    return new LoginModule_ProvideCryptographyManagerFactory(module, sessionStoreProvider, loginConfigProvider);
  }

  public static CryptoManager provideCryptographyManager(LoginModule instance,
      SessionStore sessionStore, LoginBuildConfig loginConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideCryptographyManager(sessionStore, loginConfig));
  }
}
