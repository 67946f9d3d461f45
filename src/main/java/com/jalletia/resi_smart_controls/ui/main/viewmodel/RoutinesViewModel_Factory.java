/*
 * Creates RoutinesViewModel from a session store, an API client and a server config. The factory
 * keeps three providers, and get() draws one value from each in turn. It passes them to
 * newInstance, which invokes the constructor, so repeated get() calls give distinct instances.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.SmartDeviceApi;

import config.ServerConfig;

import session.SessionStore;

@DaggerGenerated
public final class RoutinesViewModel_Factory implements Factory<RoutinesViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartDeviceApi> apiServiceProvider;

  private final Provider<ServerConfig> configProvider;

  public RoutinesViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RoutinesViewModel get() {
    // The arguments are evaluated in order: session store, API, config. An exception from any
    // provider aborts construction.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static RoutinesViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    return new RoutinesViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Lets callers that already have the dependencies construct the view model directly.
   */
  public static RoutinesViewModel newInstance(SessionStore sessionStore, SmartDeviceApi apiService,
      ServerConfig config) {
    return new RoutinesViewModel(sessionStore, apiService, config);
  }
}
