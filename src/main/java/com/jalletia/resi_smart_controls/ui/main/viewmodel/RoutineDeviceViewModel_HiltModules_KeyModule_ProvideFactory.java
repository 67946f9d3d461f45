/*
 * Supplies a String from RoutineDeviceViewModel_HiltModules$KeyModule as a Factory. get() forwards
 * to the static provide(), which queries the module afresh on each call.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RoutineDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoutineDeviceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared instance, which InstanceHolder creates when it is first used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException through checkNotNullFromProvides if the module yields null.
    return Preconditions.checkNotNullFromProvides(RoutineDeviceViewModel_HiltModules$KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final RoutineDeviceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoutineDeviceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
