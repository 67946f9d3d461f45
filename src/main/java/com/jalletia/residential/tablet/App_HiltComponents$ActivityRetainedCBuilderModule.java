/*
 * Attaches the retained-activity component as a child of the singleton component, which installs
 * this module, and binds its builder to Hilt's generic retained builder type.
 */
package com.jalletia.residential.tablet;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = App_HiltComponents$ActivityRetainedC.class)
@DisableInstallInCheck
interface App_HiltComponents$ActivityRetainedCBuilderModule {
  @Binds
  ActivityRetainedComponentBuilder bind(App_HiltComponents$ActivityRetainedC.Builder builder);
}
