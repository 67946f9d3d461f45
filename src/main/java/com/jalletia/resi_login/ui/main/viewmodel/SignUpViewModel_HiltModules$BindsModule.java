/*
 * Binds SignUpViewModel into Hilt's ViewModel map in ViewModelComponent, keyed by its fully
 * qualified class name.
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
public abstract class SignUpViewModel_HiltModules$BindsModule {
  /**
   * The module is never instantiated; Dagger uses only its abstract binding.
   */
  private SignUpViewModel_HiltModules$BindsModule() {
  }

  /**
   * Maps the view model under its ViewModel supertype.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SignUpViewModel vm);
}
