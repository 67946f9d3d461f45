/*
 * Installed by the fragment component, this module makes the view-with-fragment component its
 * child and binds its builder to Hilt's matching builder type, which fragment-hosted views
 * request.
 */
package com.jalletia.residential.tablet;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = App_HiltComponents$ViewWithFragmentC.class)
@DisableInstallInCheck
interface App_HiltComponents$ViewWithFragmentCBuilderModule {
  @Binds
  ViewWithFragmentComponentBuilder bind(App_HiltComponents$ViewWithFragmentC.Builder builder);
}
