package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds ControlsViewModel's key to the set of Hilt view models of the retained activity scope.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ControlsViewModel_HiltModules$KeyModule {
  private ControlsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must equal the BindsModule's StringKey.
    return "com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel";
  }
}
