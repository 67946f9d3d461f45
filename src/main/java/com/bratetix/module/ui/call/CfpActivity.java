/*
 * Shows a screen for the current call that CallService holds, and it can appear over the lock
 * screen. The call is started while the screen is resumed and stopped when it is paused. release
 * ends the call and closes the screen.
 */
package com.bratetix.module.ui.call;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import presenter.CallPresenter;
import app.call2.CallService;

import app.module.LayoutRes;

public class CfpActivity extends AppCompatActivity {
    /** Presenter della chiamata corrente */
    public CallPresenter presenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // specif ui
        setContentView(LayoutRes.activity_cfp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        // recupera il presenter della chiamata corrente
        presenter = CallService.getInstance(getApplicationContext()).getCurrentCall();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopCall in onPause, so the call runs only while this screen is in the
        // foreground.
        presenter.startCall();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopCall();
    }


    public void release(View button){
        Log.i("CfpActivity", "close CFP activity");
        // endCall comes first. finish then leads to onPause, so stopCall runs after the call has
        // already ended.
        presenter.endCall();
        finish();
    }

}
