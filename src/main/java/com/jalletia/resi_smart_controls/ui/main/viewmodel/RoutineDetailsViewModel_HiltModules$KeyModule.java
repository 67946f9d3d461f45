package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * Adds RoutineDetailsViewModel's key to the set of Hilt view models of a retained activity scope.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class RoutineDetailsViewModel_HiltModules$KeyModule {
  private RoutineDetailsViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Must equal the BindsModule's StringKey.
    return "com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDetailsViewModel";
  }
}
