package com.jalletia.residential.tablet.data.di

import navigation.ActivityNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import fragment.FragmentListener

@Module
@InstallIn(ActivityComponent::class)
interface CommonModule {
    /**
     * Activity-scoped injections of FragmentListener receive the ActivityNavigator. This binding
     * only compiles if ActivityNavigator implements FragmentListener.
     */
    @Binds
    fun bindCommonNavigation(
        /* calling this will be compile error if we forgot to implement a functionality that should be supported by the common features */
        act: ActivityNavigator
    ): FragmentListener

}
