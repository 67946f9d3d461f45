/*
 * Builds ControlsViewModel objects for Dagger. The session store, API and config Providers are
 * stored once, and every get() resolves each of them and passes the results to the
 * ControlsViewModel constructor through newInstance.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.SmartDeviceApi;

import config.ServerConfig;

import session.SessionStore;

@DaggerGenerated
public final class ControlsViewModel_Factory implements Factory<ControlsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartDeviceApi> apiServiceProvider;

  private final Provider<ServerConfig> configProvider;

  public ControlsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * All three Providers are queried again on each call, in argument order, and a fresh view model
   * is returned each time.
   */
  @Override
  public ControlsViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Stores the Providers without calling them; resolution waits until get().
   */
  public static ControlsViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    return new ControlsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Builds directly from resolved objects and needs no Provider.
   */
  public static ControlsViewModel newInstance(SessionStore sessionStore, SmartDeviceApi apiService,
      ServerConfig config) {
    return new ControlsViewModel(sessionStore, apiService, config);
  }
}
