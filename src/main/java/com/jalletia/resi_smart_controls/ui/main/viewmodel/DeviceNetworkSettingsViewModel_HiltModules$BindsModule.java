/*
 * Enters DeviceNetworkSettingsViewModel into Hilt's ViewModel map in ViewModelComponent, keyed by
 * its fully qualified class name, so Hilt can create it by that name.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class DeviceNetworkSettingsViewModel_HiltModules$BindsModule {
  private DeviceNetworkSettingsViewModel_HiltModules$BindsModule() {
  }

  /**
   * The bound map value is the DeviceNetworkSettingsViewModel that Dagger builds, typed as
   * ViewModel.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.DeviceNetworkSettingsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(DeviceNetworkSettingsViewModel vm);
}
