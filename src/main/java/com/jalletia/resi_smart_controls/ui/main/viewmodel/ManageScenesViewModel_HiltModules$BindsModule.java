/*
 * Adds ManageScenesViewModel to Hilt's ViewModel map in ViewModelComponent, keyed by its fully
 * qualified class name, so Hilt can create it from that key.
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
public abstract class ManageScenesViewModel_HiltModules$BindsModule {
  private ManageScenesViewModel_HiltModules$BindsModule() {
  }

  /**
   * The entry's value is the ManageScenesViewModel Dagger constructs, exposed as ViewModel.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageScenesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ManageScenesViewModel vm);
}
