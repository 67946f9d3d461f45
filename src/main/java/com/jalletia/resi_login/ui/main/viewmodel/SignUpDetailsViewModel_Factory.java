/*
 * Builds SignUpDetailsViewModel objects for Dagger from a session store, the login API service and
 * the build config. The factory stores one provider for each. On every call, get() resolves all
 * three and passes them through newInstance, which code that already holds resolved values can
 * also use to build the view model directly.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import api.LoginApiService;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class SignUpDetailsViewModel_Factory implements Factory<SignUpDetailsViewModel> {
  /**
   * The factory holds providers rather than instances, so each get() asks them again instead of
   * reusing values captured at construction.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<LoginApiService> apiServiceProvider;

  private final Provider<config.LoginBuildConfig> configProvider;

  public SignUpDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<LoginApiService> apiServiceProvider, Provider<config.LoginBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SignUpDetailsViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static SignUpDetailsViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<LoginApiService> apiServiceProvider, Provider<config.LoginBuildConfig> configProvider) {
    return new SignUpDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static SignUpDetailsViewModel newInstance(SessionStore sessionStore,
      LoginApiService apiService, config.LoginBuildConfig config) {
    return new SignUpDetailsViewModel(sessionStore, apiService, config);
  }
}
