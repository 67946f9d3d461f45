/*
 * Builds ManageScenesViewModel objects for Dagger. Providers for the session store, API and config
 * are kept from construction, and each get() resolves all three and passes them to the view
 * model's constructor through newInstance.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.SmartDeviceApi;

import config.ServerConfig;

import session.SessionStore;

@DaggerGenerated
public final class ManageScenesViewModel_Factory implements Factory<ManageScenesViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartDeviceApi> apiServiceProvider;

  private final Provider<ServerConfig> configProvider;

  public ManageScenesViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Resolves the three Providers in argument order on every call and returns a newly built view
   * model each time.
   */
  @Override
  public ManageScenesViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Holds the Providers only; none is resolved until get().
   */
  public static ManageScenesViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    return new ManageScenesViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Uses objects that are already resolved, so no Provider is needed to build the view model.
   */
  public static ManageScenesViewModel newInstance(SessionStore sessionStore,
      SmartDeviceApi apiService, ServerConfig config) {
    return new ManageScenesViewModel(sessionStore, apiService, config);
  }
}
