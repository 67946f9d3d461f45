/*
 * Binds LoginViewModel into Hilt's ViewModel map in ViewModelComponent, keyed by its fully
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
public abstract class LoginViewModel_HiltModules$BindsModule {
  /**
   * The constructor is private because the module is used only for its abstract binding.
   */
  private LoginViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(LoginViewModel vm);
}
