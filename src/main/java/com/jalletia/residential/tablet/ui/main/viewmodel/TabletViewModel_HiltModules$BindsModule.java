/*
 * Hilt module installed in the view model component that binds TabletViewModel into the ViewModel
 * map under its fully qualified class name as the string key. The private constructor stops the
 * module from being instantiated.
 */
package com.jalletia.residential.tablet.ui.main.viewmodel;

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
public abstract class TabletViewModel_HiltModules$BindsModule {
  private TabletViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.residential.tablet.ui.main.viewmodel.TabletViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(TabletViewModel vm);
}
