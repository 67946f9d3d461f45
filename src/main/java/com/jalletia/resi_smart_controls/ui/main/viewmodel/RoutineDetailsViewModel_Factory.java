/*
 * Builds RoutineDetailsViewModel objects for Dagger. The three Providers passed in at construction
 * are stored, and each get() resolves the session store, API and config and passes them to the
 * view model's constructor through newInstance.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.SmartDeviceApi;

import config.ServerConfig;

import session.SessionStore;

@DaggerGenerated
public final class RoutineDetailsViewModel_Factory implements Factory<RoutineDetailsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartDeviceApi> apiServiceProvider;

  private final Provider<ServerConfig> configProvider;

  public RoutineDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Calls every Provider afresh on each invocation, in argument order, so a new view model is
   * built every time.
   */
  @Override
  public RoutineDetailsViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Only captures the Providers; none is resolved until get() runs.
   */
  public static RoutineDetailsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartDeviceApi> apiServiceProvider,
      Provider<ServerConfig> configProvider) {
    return new RoutineDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Takes objects that are already resolved, so a caller can build the view model without
   * Providers.
   */
  public static RoutineDetailsViewModel newInstance(SessionStore sessionStore,
      SmartDeviceApi apiService, ServerConfig config) {
    return new RoutineDetailsViewModel(sessionStore, apiService, config);
  }
}
