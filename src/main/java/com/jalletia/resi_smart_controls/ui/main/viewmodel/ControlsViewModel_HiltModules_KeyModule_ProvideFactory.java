/*
 * Supplies the String from ControlsViewModel's KeyModule.provide() through a single shared
 * factory, and rejects a null result before returning it.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ControlsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ControlsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() yields null, so null never leaves here.
    return Preconditions.checkNotNullFromProvides(ControlsViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * Holding INSTANCE in a nested class defers its creation until create() first reads it.
   */
  public static final class InstanceHolder {
    public static final ControlsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ControlsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
