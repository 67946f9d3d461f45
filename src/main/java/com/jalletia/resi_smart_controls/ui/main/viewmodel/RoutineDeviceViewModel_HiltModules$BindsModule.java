/*
 * Dagger module in ViewModelComponent that adds RoutineDeviceViewModel to the Hilt view-model map
 * under a string key, typed as a plain ViewModel.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class RoutineDeviceViewModel_HiltModules$BindsModule {
  private RoutineDeviceViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key spells the class's fully qualified name, so moving or renaming the class needs a
   * matching key change.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutineDeviceViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(RoutineDeviceViewModel vm);
}
