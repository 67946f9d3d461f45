/*
 * The constructor registers a listener, so injection waits until the activity's context-aware
 * helper reports a context, which ComponentActivity does during onCreate. inject casts the
 * activity component, taken from a lazily created manager, to the injector interface and hands it
 * this activity. The injected flag limits that to one run per instance, even if the listener fires
 * again.
 */
package com.jalletia.resi_intercom.ui.main.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.intercom.ExternalUICallInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ExternalUICallActivity: injects its members from the activity component once the
 * context is available.
 */
public abstract class Hilt_ExternalUICallActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ExternalUICallActivity() {
    super();
    // Registering in the constructor puts the listener in place before onCreate can dispatch the
    // context event.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check inside the lock stops two threads that both saw null from each
        // building a manager, and volatile makes the finished manager visible outside the lock.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the component call, so any later call sees true and does not
      // reassign the fields.
      injected = true;
      ((ExternalUICallInjector) generatedComponent()).injectExternalUICallActivity(UnsafeCasts.<ExternalUICallActivity>unsafeCast(this));
    }
  }
}
