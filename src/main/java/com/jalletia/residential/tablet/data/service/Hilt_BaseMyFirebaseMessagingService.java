/*
 * Base class for the messaging service. It creates its injection component on demand and fills the
 * service's fields before the service starts. componentManager() builds the
 * ServiceComponentManager at most once, using double-checked locking on a volatile field, and
 * generatedComponent() asks that manager for the component. onCreate() runs inject() before the
 * FirebaseMessagingService onCreate, so the fields are set before the superclass code runs.
 */
package com.jalletia.residential.tablet.data.service;

import tabletservice.BaseMyFirebaseMessagingServiceComponent;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseMyFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This flag is set before the component is called, so any later inject() on the same object does
   * nothing.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseMyFirebaseMessagingServiceComponent) generatedComponent()).injectBaseMyFirebaseMessagingService(UnsafeCasts.<BaseMyFirebaseMessagingService>unsafeCast(this));
    }
  }
}
