/*
 * Builds ManageRoomsViewModel objects for Dagger. The session store, API and config Providers are
 * held from construction, and each get() resolves all three and gives them to the
 * ManageRoomsViewModel constructor through newInstance.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.SmartDeviceApi;

import config.ServerConfig;

import session.SessionStore;

@DaggerGenerated
public final class ManageRoomsViewModel_Factory implements Factory<ManageRoomsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartDeviceApi> apiServiceProvider;

  private final Provider<ServerConfig> configProvider;

  public ManageRoomsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Asks each Provider again on every call, in argument order, so a new view model is returned
   * each time.
   */
  @Override
  public ManageRoomsViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Only stores the Providers; none is resolved before get().
   */
  public static ManageRoomsViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    return new ManageRoomsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Builds straight from objects that are already resolved, without any Provider.
   */
  public static ManageRoomsViewModel newInstance(SessionStore sessionStore,
      SmartDeviceApi apiService, ServerConfig config) {
    return new ManageRoomsViewModel(sessionStore, apiService, config);
  }
}
