/*
 * Hands Dagger the view model's key string by delegating to the KeyModule's provide method and
 * rejecting a null result, with create always returning one shared factory instance rather than
 * building a new one.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class VerifySubUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifySubUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method yields null, so get and provide never
    // return null to callers.
    return Preconditions.checkNotNullFromProvides(VerifySubUserViewModel_HiltModules$KeyModule.provide());
  }

  /**
   * This holder is initialized by the JVM only when INSTANCE is first read, which makes the single
   * factory lazy.
   */
  public static final class InstanceHolder {
    public static final VerifySubUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifySubUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
