/*
 * Provides the String from ManageRoomsViewModel's KeyModule.provide() through a single shared
 * factory object, and refuses a null result.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ManageRoomsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ManageRoomsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so null never escapes.
    return Preconditions.checkNotNullFromProvides(ManageRoomsViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily, when create() first touches this holder.
   */
  public static final class InstanceHolder {
    public static final ManageRoomsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageRoomsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
