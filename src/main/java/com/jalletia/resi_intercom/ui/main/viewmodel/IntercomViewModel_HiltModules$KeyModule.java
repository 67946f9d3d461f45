/*
 * Adds IntercomViewModel's class name to Hilt's set of view-model keys in the activity-retained
 * component, marking it as a view model Hilt can create.
 */
package com.jalletia.resi_intercom.ui.main.viewmodel;

import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public final class IntercomViewModel_HiltModules$KeyModule {
  private IntercomViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    // Same text as the StringKey on the view model's binding in the map.
    return "com.jalletia.resi_intercom.ui.main.viewmodel.IntercomViewModel";
  }
}
