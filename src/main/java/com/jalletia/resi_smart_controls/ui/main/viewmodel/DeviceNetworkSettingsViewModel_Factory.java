/*
 * Builds DeviceNetworkSettingsViewModel objects for Dagger. Three Providers for the session store,
 * API and config are captured at construction, and each get() pulls a value from every one and
 * passes them to the view model's constructor through newInstance.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import api.SmartDeviceApi;

import config.ServerConfig;

import session.SessionStore;

@DaggerGenerated
public final class DeviceNetworkSettingsViewModel_Factory implements Factory<DeviceNetworkSettingsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartDeviceApi> apiServiceProvider;

  private final Provider<ServerConfig> configProvider;

  public DeviceNetworkSettingsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartDeviceApi> apiServiceProvider, Provider<ServerConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  /**
   * Calls get() on the session store, API and config Providers in that order every time, so each
   * call returns a newly built view model.
   */
  @Override
  public DeviceNetworkSettingsViewModel get() {
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get());
  }

  /**
   * Wraps the three Providers and resolves none of them here.
   */
  public static DeviceNetworkSettingsViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<SmartDeviceApi> apiServiceProvider,
      Provider<ServerConfig> configProvider) {
    return new DeviceNetworkSettingsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider);
  }

  /**
   * Accepts objects that are already resolved, so a view model can be built with no Provider
   * involved.
   */
  public static DeviceNetworkSettingsViewModel newInstance(SessionStore sessionStore,
      SmartDeviceApi apiService, ServerConfig config) {
    return new DeviceNetworkSettingsViewModel(sessionStore, apiService, config);
  }
}
