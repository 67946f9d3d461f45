/*
 * Returns the String from the DeviceNetworkSettingsViewModel KeyModule's provide() through one
 * shared factory object, with get() and provide() going through the same null check.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DeviceNetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeviceNetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException when provide() returns null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(DeviceNetworkSettingsViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * Class initialization of this holder, triggered by create(), creates INSTANCE.
   */
  public static final class InstanceHolder {
    public static final DeviceNetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceNetworkSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
