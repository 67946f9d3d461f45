/*
 * Installed by the singleton component, this module makes the service component its child and
 * exposes its builder under Hilt's service builder type.
 */
package com.jalletia.residential.tablet;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = App_HiltComponents$ServiceC.class)
@DisableInstallInCheck
interface App_HiltComponents$ServiceCBuilderModule {
  @Binds
  ServiceComponentBuilder bind(App_HiltComponents$ServiceC.Builder builder);
}
