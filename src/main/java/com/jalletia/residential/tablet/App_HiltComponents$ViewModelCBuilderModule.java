/*
 * Installed by the retained-activity component, this module makes the view-model component its
 * child and binds its builder to Hilt's view-model builder type.
 */
package com.jalletia.residential.tablet;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = App_HiltComponents$ViewModelC.class)
@DisableInstallInCheck
interface App_HiltComponents$ViewModelCBuilderModule {
  @Binds
  ViewModelComponentBuilder bind(App_HiltComponents$ViewModelC.Builder builder);
}
