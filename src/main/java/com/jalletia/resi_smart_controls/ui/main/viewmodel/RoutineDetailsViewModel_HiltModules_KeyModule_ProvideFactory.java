/*
 * Supplies a String from RoutineDetailsViewModel_HiltModules$KeyModule through the Factory
 * interface. get() delegates to the static provide(), so each call asks the module again rather
 * than caching the value.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RoutineDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoutineDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller shares one factory, created when InstanceHolder is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RoutineDetailsViewModel_HiltModules$KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final RoutineDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoutineDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
