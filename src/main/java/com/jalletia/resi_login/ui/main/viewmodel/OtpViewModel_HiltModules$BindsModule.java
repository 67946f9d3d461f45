/*
 * Adds OtpViewModel to Hilt's ViewModel map for ViewModelComponent, keyed by its fully qualified
 * class name.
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
public abstract class OtpViewModel_HiltModules$BindsModule {
  /**
   * The constructor is private because only the abstract binding is used.
   */
  private OtpViewModel_HiltModules$BindsModule() {
  }

  /**
   * Stores OtpViewModel under its ViewModel supertype, the value type of the map.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(OtpViewModel vm);
}
