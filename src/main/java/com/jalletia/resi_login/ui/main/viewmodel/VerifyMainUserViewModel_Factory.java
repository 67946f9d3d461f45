/*
 * Builds VerifyMainUserViewModel objects for Dagger from a session store, the login API service
 * and the build config. The three providers are fixed at construction. On each call, get()
 * resolves every provider and delegates to newInstance; create() is a static wrapper around the
 * constructor.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import api.LoginApiService;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class VerifyMainUserViewModel_Factory implements Factory<VerifyMainUserViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<LoginApiService> apiServiceProvider;

  private final Provider<config.LoginBuildConfig> configProvider;

  public VerifyMainUserViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<LoginApiService> apiServiceProvider, Provider<config.LoginBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public VerifyMainUserViewModel get() {
    // Providers are read left to right, so if one throws, the later ones are not read and no view
    // model is built.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static VerifyMainUserViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<LoginApiService> apiServiceProvider,
      Provider<config.LoginBuildConfig> configProvider) {
    return new VerifyMainUserViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static VerifyMainUserViewModel newInstance(SessionStore sessionStore,
      LoginApiService apiService, config.LoginBuildConfig config) {
    // The arguments pass straight to the constructor without checks.
    return new VerifyMainUserViewModel(sessionStore, apiService, config);
  }
}
