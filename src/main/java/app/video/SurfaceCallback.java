/*
 * Links a SurfaceHolder's lifecycle to a VideoPlayer. On each surface change it asks the source's
 * engine to generate a video key frame and hands the holder to the decoder. On destruction it
 * detaches the decoder, unregisters itself and releases the surface.
 */
package app.video;

import android.util.Log;
import android.view.SurfaceHolder;

import stream.AudioCallback;

public class SurfaceCallback implements SurfaceHolder.Callback {
    public final VideoPlayer player;

    public SurfaceCallback(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("VideoPlayer", "surface changed");
        AudioCallback source = this.player.source;
        source.connection.engine.requestVideoKeyFrameGeneration(source.sessionId, source.channelId, source.streamId);
        // The decoder is null when the player was built with a listener, so it is checked first.
        if (this.player.decoder != null) {
            this.player.decoder.setSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("VideoPlayer", "surface created");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("VideoPlayer", "surface destroyed");
        if (this.player.decoder != null) {
            this.player.decoder.setSurfaceHolder(null);
        }
        holder.removeCallback(this);
        holder.getSurface().release();
    }

}
