/*
 * Activity base that injects BaseMainActivity once a Context is available. The constructor
 * registers an OnContextAvailableListener whose callback calls inject(). inject() casts this to
 * GeneratedComponentManagerHolder to fetch the component and then calls injectBaseMainActivity.
 * The injected flag makes any later call do nothing.
 */
package com.jalletia.residential.tablet.ui.main.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.BaseMainActivityInjector;

import com.jalletia.resi_common.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseMainActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_BaseMainActivity() {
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
      ((BaseMainActivityInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectBaseMainActivity(UnsafeCasts.<BaseMainActivity>unsafeCast(this));
    }
  }
}
