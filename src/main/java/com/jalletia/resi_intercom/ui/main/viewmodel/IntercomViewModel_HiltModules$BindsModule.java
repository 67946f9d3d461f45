/*
 * Puts IntercomViewModel into Hilt's map of view models, keyed by its class name, so the
 * view-model factory can build it inside the view-model component.
 */
package com.jalletia.resi_intercom.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class IntercomViewModel_HiltModules$BindsModule {
  /**
   * The private constructor keeps the module from being created; Dagger only reads its abstract
   * binding.
   */
  private IntercomViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_intercom.ui.main.viewmodel.IntercomViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(IntercomViewModel vm);
}
