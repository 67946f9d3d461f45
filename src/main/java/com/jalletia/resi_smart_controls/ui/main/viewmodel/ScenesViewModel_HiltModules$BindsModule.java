/*
 * Dagger module in ViewModelComponent that registers ScenesViewModel in the Hilt view-model map,
 * keyed by a string, as a ViewModel.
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
public abstract class ScenesViewModel_HiltModules$BindsModule {
  private ScenesViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key repeats the class's fully qualified name, so a class rename or move needs the same
   * change here.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.ScenesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(ScenesViewModel vm);
}
