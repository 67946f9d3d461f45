/*
 * Builds LoginViewModel objects for Dagger from three dependencies: a session store, the login API
 * service and the build config. The constructor keeps one provider per dependency. On each call,
 * get() reads all three providers and hands the values to newInstance.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import api.LoginApiService;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<LoginApiService> apiServiceProvider;

  private final Provider<config.LoginBuildConfig> configProvider;

  public LoginViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<LoginApiService> apiServiceProvider, Provider<config.LoginBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LoginViewModel get() {
    // Values go to newInstance in the order session store, API service, config, which matches the
    // LoginViewModel constructor; if a provider throws, the build stops before the view model
    // exists.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<LoginApiService> apiServiceProvider, Provider<config.LoginBuildConfig> configProvider) {
    return new LoginViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static LoginViewModel newInstance(SessionStore sessionStore, LoginApiService apiService,
      config.LoginBuildConfig config) {
    return new LoginViewModel(sessionStore, apiService, config);
  }
}
