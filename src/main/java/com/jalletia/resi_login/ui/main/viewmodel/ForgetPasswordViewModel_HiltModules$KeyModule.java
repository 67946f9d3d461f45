/*
 * Registers ForgetPasswordViewModel's class name in Hilt's set of view-model keys within the
 * activity-retained component, so Hilt treats it as a view model it can create.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ForgetPasswordViewModel_HiltModules$KeyModule {
  /**
   * Never instantiated; only its static provider is used.
   */
  private ForgetPasswordViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel";
  }
}
