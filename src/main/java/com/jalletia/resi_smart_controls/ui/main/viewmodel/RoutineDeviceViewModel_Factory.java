/*
 * Builds RoutineDeviceViewModel from a session store, a SmartDeviceApi and a ServerConfig.
 * create() only stores the three providers. get() pulls one value from each provider and hands
 * them to newInstance, which calls the constructor, so every get() yields a new view model.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.SmartDeviceApi;

import config.ServerConfig;

import session.SessionStore;

@DaggerGenerated
public final class RoutineDeviceViewModel_Factory implements Factory<RoutineDeviceViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartDeviceApi> apiServiceProvider;

  private final Provider<ServerConfig> configProvider;

  public RoutineDeviceViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RoutineDeviceViewModel get() {
    // Java evaluates these arguments left to right: session store, then API, then config. If a
    // provider throws, no view model is built.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  public static RoutineDeviceViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    return new RoutineDeviceViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * This is static so code that already holds the three dependencies can build the view model
   * without providers.
   */
  public static RoutineDeviceViewModel newInstance(SessionStore sessionStore,
      SmartDeviceApi apiService, ServerConfig config) {
    return new RoutineDeviceViewModel(sessionStore, apiService, config);
  }
}
