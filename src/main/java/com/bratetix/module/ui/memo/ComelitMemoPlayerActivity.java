/*
 * Plays memo video in a SurfaceView: onCreate inflates the layout, sizes the surface when in
 * portrait, and wires the close image to finish the activity.
 */
package com.bratetix.module.ui.memo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import app.module.R;
import androidx.appcompat.app.AppCompatActivity;

import network.NetmaskConverter;

public class ComelitMemoPlayerActivity extends AppCompatActivity {

    /**
     * Public so other code can reach the surface; it is null until onCreate runs.
     */
    public SurfaceView videoSurface;

    @Override
    public void onCreate(Bundle aSavedInstanceState)
    {
        super.onCreate(aSavedInstanceState);
        setContentView(R.layout.activity_comelit_memo_player);
        videoSurface=(SurfaceView)findViewById( R.id.videoSurfaceView );
        // Only portrait is resized, and in landscape the layout's own sizes stay. For a 1080 px
        // wide screen the height is 1080 / 1.3333 ≈ 810.02, cast down to 810.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // set screen width
            videoSurface.getLayoutParams().width = NetmaskConverter.getScreenWidth(this);
            // keep a 4:3 aspect ratio
            videoSurface.getLayoutParams().height = (int) ((double) NetmaskConverter.getScreenWidth(this) / 1.3333);
        }
        ImageView btCloseVideoPlayer=(ImageView) findViewById( R.id.closeButton );
        btCloseVideoPlayer.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        } );

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
