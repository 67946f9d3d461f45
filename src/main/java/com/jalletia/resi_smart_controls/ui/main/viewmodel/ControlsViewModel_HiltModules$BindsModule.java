/*
 * Puts ControlsViewModel into Hilt's ViewModel map for ViewModelComponent under its fully
 * qualified class name, which is the key Hilt uses to build it.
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
public abstract class ControlsViewModel_HiltModules$BindsModule {
  private ControlsViewModel_HiltModules$BindsModule() {
  }

  /**
   * No body is needed: Dagger supplies the ControlsViewModel it builds as this ViewModel map
   * entry.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ControlsViewModel vm);
}
