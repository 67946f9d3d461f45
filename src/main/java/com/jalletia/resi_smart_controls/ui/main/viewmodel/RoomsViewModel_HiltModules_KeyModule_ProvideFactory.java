/*
 * Supplies the String from RoomsViewModel's KeyModule.provide() through a single shared factory
 * object, and rejects null.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class RoomsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoomsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when provide() returns null, so null is never returned.
    return Preconditions.checkNotNullFromProvides(RoomsViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * create() triggers initialization of this holder, which builds INSTANCE.
   */
  public static final class InstanceHolder {
    public static final RoomsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
