/*
 * Injects the service's fields from its service component before the Service's own onCreate runs.
 * componentManager builds the ServiceComponentManager lazily under componentManagerLock, and
 * inject sets the injected flag so injection happens once per service object. Subclasses that call
 * super.onCreate first therefore see their injected fields already set.
 */
package com.jalletia.resi_intercom.data.utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import intercomutils.ComelitHelperServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ComelitHelperService: injects its members from the service component before onCreate.
 */
public abstract class Hilt_ComelitHelperService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Built inline here, with no overridable factory method as the fragment bases have.
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /** Not bound: it runs started. */
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the fields are set before Service setup and the
    // subclass body.
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ComelitHelperServiceInjector) generatedComponent()).injectComelitHelperService(UnsafeCasts.<ComelitHelperService>unsafeCast(this));
    }
  }
}
