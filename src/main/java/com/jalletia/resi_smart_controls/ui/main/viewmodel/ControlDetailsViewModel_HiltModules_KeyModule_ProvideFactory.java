/*
 * Hands out the String returned by KeyModule.provide() through one shared factory object, with
 * get() and provide() reaching the same null check.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ControlDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ControlDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null, so callers never get null.
    return Preconditions.checkNotNullFromProvides(ControlDetailsViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * INSTANCE is created when create() first initializes this holder class.
   */
  public static final class InstanceHolder {
    public static final ControlDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ControlDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
