/*
 * Builds SignUpViewModel objects for Dagger from a session store, the login API service and the
 * build config. Each dependency is kept as a provider from construction. On every call, get()
 * resolves all three and hands them to newInstance in constructor order.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import api.LoginApiService;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<LoginApiService> apiServiceProvider;

  private final Provider<config.LoginBuildConfig> configProvider;

  public SignUpViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<LoginApiService> apiServiceProvider, Provider<config.LoginBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SignUpViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * A static wrapper around the constructor; the providers must come in the order session store,
   * API service, config, the same as the constructor it forwards to.
   */
  public static SignUpViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<LoginApiService> apiServiceProvider, Provider<config.LoginBuildConfig> configProvider) {
    return new SignUpViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static SignUpViewModel newInstance(SessionStore sessionStore, LoginApiService apiService,
      config.LoginBuildConfig config) {
    return new SignUpViewModel(sessionStore, apiService, config);
  }
}
