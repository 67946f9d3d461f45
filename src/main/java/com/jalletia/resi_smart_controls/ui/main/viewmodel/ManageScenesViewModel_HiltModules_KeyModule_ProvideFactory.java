/*
 * Returns the String from ManageScenesViewModel's KeyModule.provide() through one shared factory
 * object, with both get() and provide() reaching the same null check.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ManageScenesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManageScenesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide() returns null, so callers never see null.
    return Preconditions.checkNotNullFromProvides(ManageScenesViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * This holder class creates INSTANCE once create() first initializes it.
   */
  public static final class InstanceHolder {
    public static final ManageScenesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageScenesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
