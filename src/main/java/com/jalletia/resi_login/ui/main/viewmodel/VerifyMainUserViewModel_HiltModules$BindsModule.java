/*
 * Registers VerifyMainUserViewModel in Hilt's ViewModel map for ViewModelComponent, keyed by its
 * fully qualified class name.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class VerifyMainUserViewModel_HiltModules$BindsModule {
  /**
   * The constructor is private so the module cannot be created; only its abstract binding matters.
   */
  private VerifyMainUserViewModel_HiltModules$BindsModule() {
  }

  /**
   * Exposes the view model as the ViewModel supertype that the map stores.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(VerifyMainUserViewModel vm);
}
