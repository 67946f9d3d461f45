/*
 * Passes each Boolean the LiveData emits to BaseMainActivity.applyDimming, together with the
 * activity held since construction.
 */
package app.activity;

import androidx.lifecycle.Observer;

import com.jalletia.residential.tablet.ui.main.view.BaseMainActivity;

import widget.ValueView.ValueChangeListener;

public final class BaseMainActivityObserver implements ValueChangeListener,
        Observer {
    public final BaseMainActivity activity;

    public BaseMainActivityObserver(BaseMainActivity baseMainActivity, int i2) {
        activity = baseMainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast expects a Boolean; a value of any other type throws ClassCastException here.
        BaseMainActivity.applyDimming(this.activity, (Boolean) obj);
    }
}
