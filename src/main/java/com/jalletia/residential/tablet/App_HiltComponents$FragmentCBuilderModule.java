/*
 * Installed by the activity component, this module makes the fragment component its child and
 * exposes that component's builder as Hilt's fragment builder type.
 */
package com.jalletia.residential.tablet;

import dagger.Binds;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module(subcomponents = App_HiltComponents$FragmentC.class)
@DisableInstallInCheck
interface App_HiltComponents$FragmentCBuilderModule {
  @Binds
  FragmentComponentBuilder bind(App_HiltComponents$FragmentC.Builder builder);
}
