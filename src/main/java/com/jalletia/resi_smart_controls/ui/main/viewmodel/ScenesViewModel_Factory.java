/*
 * Produces ScenesViewModel from a session store, a SmartDeviceApi and a ServerConfig. create()
 * wraps the providers without calling them. Each get() fetches one value per provider and passes
 * them through newInstance to the constructor, giving a new view model every time.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.SmartDeviceApi;

import config.ServerConfig;

import session.SessionStore;

@DaggerGenerated
public final class ScenesViewModel_Factory implements Factory<ScenesViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartDeviceApi> apiServiceProvider;

  private final Provider<ServerConfig> configProvider;

  public ScenesViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ScenesViewModel get() {
    // The arguments are fetched in this order: session store first, then API, then config. A
    // failing provider prevents construction.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static ScenesViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    return new ScenesViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Static, so callers holding the dependencies can skip the providers.
   */
  public static ScenesViewModel newInstance(SessionStore sessionStore, SmartDeviceApi apiService,
      ServerConfig config) {
    return new ScenesViewModel(sessionStore, apiService, config);
  }
}
