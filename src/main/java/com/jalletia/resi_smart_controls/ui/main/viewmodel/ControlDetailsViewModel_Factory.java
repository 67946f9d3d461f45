/*
 * Builds ControlDetailsViewModel objects for Dagger. The three Providers passed in at construction
 * are kept, and each get() resolves all three and hands them to the view model's constructor
 * through newInstance.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.SmartDeviceApi;

import config.ServerConfig;

import session.SessionStore;

@DaggerGenerated
public final class ControlDetailsViewModel_Factory implements Factory<ControlDetailsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartDeviceApi> apiServiceProvider;

  private final Provider<ServerConfig> configProvider;

  public ControlDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Resolves the session store, API and config Providers in that order on every call, so each call
   * builds a new view model.
   */
  @Override
  public ControlDetailsViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Only wraps the Providers; nothing is resolved until get() runs.
   */
  public static ControlDetailsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartDeviceApi> apiServiceProvider,
      Provider<ServerConfig> configProvider) {
    return new ControlDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Takes objects that are already resolved, so a caller can build the view model without any
   * Provider.
   */
  public static ControlDetailsViewModel newInstance(SessionStore sessionStore,
      SmartDeviceApi apiService, ServerConfig config) {
    return new ControlDetailsViewModel(sessionStore, apiService, config);
  }
}
