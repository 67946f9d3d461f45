/*
 * Registers ManageRoomsViewModel in Hilt's ViewModel map in ViewModelComponent under its fully
 * qualified class name, the key Hilt uses to create it.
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
public abstract class ManageRoomsViewModel_HiltModules$BindsModule {
  private ManageRoomsViewModel_HiltModules$BindsModule() {
  }

  /**
   * Dagger fills this entry with the ManageRoomsViewModel it builds, seen as a plain ViewModel.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.ManageRoomsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ManageRoomsViewModel vm);
}
