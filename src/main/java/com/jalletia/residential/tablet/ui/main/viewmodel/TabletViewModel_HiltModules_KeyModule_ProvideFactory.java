/*
 * Dagger factory for the key module's string: get and provide both return KeyModule.provide()
 * after a non-null check. create hands back one shared instance, which the nested holder class
 * builds only when create first reads it.
 */
package com.jalletia.residential.tablet.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class TabletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TabletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TabletViewModel_HiltModules$KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final TabletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TabletViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
