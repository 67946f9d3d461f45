/*
 * Installed by the activity component, this module makes the view component its child and binds
 * its builder to Hilt's view builder type.
 */
package com.jalletia.residential.tablet;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = App_HiltComponents$ViewC.class)
@DisableInstallInCheck
interface App_HiltComponents$ViewCBuilderModule {
  @Binds
  ViewComponentBuilder bind(App_HiltComponents$ViewC.Builder builder);
}
