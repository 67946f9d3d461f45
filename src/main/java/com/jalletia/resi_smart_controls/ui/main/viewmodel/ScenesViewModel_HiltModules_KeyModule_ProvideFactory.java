/*
 * Yields the String from ScenesViewModel_HiltModules$KeyModule via the Factory interface. get()
 * uses the static provide(), which consults the module anew on every call.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ScenesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScenesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back the single shared factory, which InstanceHolder initialises on first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(ScenesViewModel_HiltModules$KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final ScenesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScenesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
