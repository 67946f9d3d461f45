package com.jalletia.residential.tablet.data.di

import navigation.FragmentNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import navigation.NavigationHelper

@Module
@InstallIn(ActivityComponent::class)
interface LoginActivityModule {
    /**
     * Activity-scoped injections of NavigationHelper receive the FragmentNavigator. This binding
     * only compiles if FragmentNavigator implements NavigationHelper.
     */
    @Binds
    fun bindLoginNavigation(
        /* calling this will be compile error if we forgot to implement a functionality that should be supported by the common features */
        act: FragmentNavigator
    ): NavigationHelper
}
