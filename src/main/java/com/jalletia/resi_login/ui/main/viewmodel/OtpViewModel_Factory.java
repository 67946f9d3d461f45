/*
 * Builds OtpViewModel objects for Dagger from a session store, the login API service and the build
 * config, each reached through a provider kept since construction. On every call, get() reads the
 * three providers and passes the results to newInstance.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import api.LoginApiService;

import javax.inject.Provider;

import session.SessionStore;

@DaggerGenerated
public final class OtpViewModel_Factory implements Factory<OtpViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<LoginApiService> apiServiceProvider;

  private final Provider<config.LoginBuildConfig> configProvider;

  public OtpViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<LoginApiService> apiServiceProvider, Provider<config.LoginBuildConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OtpViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * create() only forwards to the constructor, so both must list the providers in the same order:
   * session store, API service, config.
   */
  public static OtpViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<LoginApiService> apiServiceProvider, Provider<config.LoginBuildConfig> configProvider) {
    return new OtpViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  public static OtpViewModel newInstance(SessionStore sessionStore, LoginApiService apiService,
      config.LoginBuildConfig config) {
    // A direct constructor call; no null checks are made on the arguments here.
    return new OtpViewModel(sessionStore, apiService, config);
  }
}
