/*
 * Dagger module installed in ViewModelComponent that binds RoutinesViewModel into the Hilt
 * view-model map as a ViewModel under a string key.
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
public abstract class RoutinesViewModel_HiltModules$BindsModule {
  private RoutinesViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key equals the class's fully qualified name, so it must change whenever the class is moved
   * or renamed.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.RoutinesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(RoutinesViewModel vm);
}
