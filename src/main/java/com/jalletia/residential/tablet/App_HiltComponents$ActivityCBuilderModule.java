/*
 * Makes the activity component a child of whichever component installs this module, and exposes
 * its builder under Hilt's generic activity builder type.
 */
package com.jalletia.residential.tablet;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * It needs no install-in annotation because a component names it directly in its modules.
 */
@dagger.Module(subcomponents = App_HiltComponents$ActivityC.class)
@DisableInstallInCheck
interface App_HiltComponents$ActivityCBuilderModule {
  @Binds
  ActivityComponentBuilder bind(App_HiltComponents$ActivityC.Builder builder);
}
