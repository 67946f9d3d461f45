/*
 * Adds MainActivity injection on top of BaseMainActivity. Its constructor registers another
 * OnContextAvailableListener. Its inject() override fetches the component through
 * GeneratedComponentManagerHolder and calls injectMainActivity. The injected flag keeps repeated
 * calls on the same activity from injecting twice.
 */
package com.jalletia.residential.tablet.ui.main.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.MainActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BaseMainActivity {
  private boolean injected = false;

  public Hilt_MainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MainActivityInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
