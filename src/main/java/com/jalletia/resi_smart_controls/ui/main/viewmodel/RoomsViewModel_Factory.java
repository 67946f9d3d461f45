/*
 * Builds RoomsViewModel objects for Dagger. The session store, API and config Providers are
 * captured once, and every get() resolves each of them and feeds them to the RoomsViewModel
 * constructor through newInstance.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.SmartDeviceApi;

import config.ServerConfig;

import session.SessionStore;

@DaggerGenerated
public final class RoomsViewModel_Factory implements Factory<RoomsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartDeviceApi> apiServiceProvider;

  private final Provider<ServerConfig> configProvider;

  public RoomsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Queries all three Providers in argument order on each call, so each call yields a fresh view
   * model.
   */
  @Override
  public RoomsViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Just wraps the Providers; resolution is left to get().
   */
  public static RoomsViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    return new RoomsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Builds from resolved objects directly, with no Provider involved.
   */
  public static RoomsViewModel newInstance(SessionStore sessionStore, SmartDeviceApi apiService,
      ServerConfig config) {
    return new RoomsViewModel(sessionStore, apiService, config);
  }
}
