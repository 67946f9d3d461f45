/*
 * Registers VerifySubUserViewModel in Hilt's string-keyed ViewModel map for every
 * ViewModelComponent, so the view model can be looked up by its class name.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class VerifySubUserViewModel_HiltModules$BindsModule {
  private VerifySubUserViewModel_HiltModules$BindsModule() {
  }

  /**
   * Dagger implements this abstract binding itself; the key is the fully qualified class name
   * written as a string, so moving or renaming the class means editing this key.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel")
  @HiltViewModelMap()
  public abstract ViewModel binds(VerifySubUserViewModel vm);
}
