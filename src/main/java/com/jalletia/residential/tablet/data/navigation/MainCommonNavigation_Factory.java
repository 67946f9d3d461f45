/*
 * Provides ActivityNavigator objects, which need no dependencies. create() always returns the
 * single factory held in InstanceHolder, and each get() builds a new ActivityNavigator through
 * newInstance().
 */
package com.jalletia.residential.tablet.data.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import navigation.ActivityNavigator;

@DaggerGenerated
public final class MainCommonNavigation_Factory implements Factory<ActivityNavigator> {
  @Override
  public ActivityNavigator get() {
    return newInstance();
  }

  public static MainCommonNavigation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityNavigator newInstance() {
    return new ActivityNavigator();
  }

  /**
   * The nested holder class delays building the shared factory until INSTANCE is first read, which
   * happens in create().
   */
  public static final class InstanceHolder {
    public static final MainCommonNavigation_Factory INSTANCE = new MainCommonNavigation_Factory();
  }
}
