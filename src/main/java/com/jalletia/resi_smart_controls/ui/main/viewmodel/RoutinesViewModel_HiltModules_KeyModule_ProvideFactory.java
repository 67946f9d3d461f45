/*
 * Exposes the String from RoutinesViewModel_HiltModules$KeyModule as a Factory. get() calls the
 * static provide(), which reads the module value again each time.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RoutinesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoutinesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // All callers receive one instance, which is built when InstanceHolder first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException via checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(RoutinesViewModel_HiltModules$KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final RoutinesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoutinesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
