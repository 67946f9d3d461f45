/*
 * Provides FragmentNavigator objects, which need no dependencies. create() always returns the
 * single factory held in InstanceHolder, and each get() builds a new FragmentNavigator through
 * newInstance().
 */
package com.jalletia.residential.tablet.data.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import navigation.FragmentNavigator;

@DaggerGenerated
public final class MainLoginNavigation_Factory implements Factory<FragmentNavigator> {
  @Override
  public FragmentNavigator get() {
    return newInstance();
  }

  public static MainLoginNavigation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentNavigator newInstance() {
    return new FragmentNavigator();
  }

  /**
   * The nested holder class delays building the shared factory until create() first reads
   * INSTANCE.
   */
  public static final class InstanceHolder {
    public static final MainLoginNavigation_Factory INSTANCE = new MainLoginNavigation_Factory();
  }
}
