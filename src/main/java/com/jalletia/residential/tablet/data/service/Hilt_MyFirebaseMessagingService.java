/*
 * Overrides inject() to inject a MyFirebaseMessagingService. It reaches the component through
 * generatedComponent(), inherited from the GeneratedComponentManagerHolder parent. onCreate()
 * injects first, and the injected flag turns any repeated call on the same object into a no-op.
 */
package com.jalletia.residential.tablet.data.service;

import tabletservice.MyFirebaseMessagingServiceComponent;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyFirebaseMessagingService extends BaseMyFirebaseMessagingService {
  private boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MyFirebaseMessagingServiceComponent) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMyFirebaseMessagingService(UnsafeCasts.<MyFirebaseMessagingService>unsafeCast(this));
    }
  }
}
