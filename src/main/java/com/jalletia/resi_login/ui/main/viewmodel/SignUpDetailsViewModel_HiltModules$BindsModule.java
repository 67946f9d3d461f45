/*
 * Registers SignUpDetailsViewModel in Hilt's ViewModel map for ViewModelComponent, keyed by its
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
public abstract class SignUpDetailsViewModel_HiltModules$BindsModule {
  /**
   * The constructor is private; Dagger reads the abstract binding and never creates this module.
   */
  private SignUpDetailsViewModel_HiltModules$BindsModule() {
  }

  /**
   * The view model is stored as its ViewModel supertype, the map's value type.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SignUpDetailsViewModel vm);
}
