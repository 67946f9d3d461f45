/*
 * A Dagger factory that hands out the key module's view-model key string and rejects a null one.
 */
package com.jalletia.resi_intercom.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntercomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntercomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every caller gets the one shared instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module's provide method throws here instead of reaching the key set.
    return Preconditions.checkNotNullFromProvides(IntercomViewModel_HiltModules$KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final IntercomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntercomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
