/*
 * Sets up video playback for one source in one of two modes. Given a listener, output goes to that
 * listener, and this class creates no decoder, thread or surface callback. Otherwise a new
 * VideoDecoder serves as the listener and gets an input thread at top priority. That thread is
 * created here but not started. A SurfaceCallback bound to this player is made as well.
 */
package app.video;

import android.view.SurfaceHolder;

import codec.VideoDecoder;

import stream.AudioCallback;

public class VideoPlayer {
    public final AudioCallback source;
    public final boolean externalOutput;

    public StreamListener listener;
    public Thread inputThread;
    public Thread streamThread;

    public VideoDecoder decoder;
    public VideoStream videoStream;

    public SurfaceHolder.Callback surfaceCallback;

    public VideoPlayer(AudioCallback source, StreamListener listener) {
        this.source = source;
        this.externalOutput = true;
        this.listener = listener;
    }

    public VideoPlayer(AudioCallback source) {
        this.source = source;
        this.externalOutput = false;
        VideoDecoder decoder = new VideoDecoder();
        this.decoder = decoder;

        Thread thread = new Thread(decoder);
        this.inputThread = thread;
        thread.setPriority(Thread.MAX_PRIORITY);
        this.inputThread.setName("decoder Input thread" + decoder);
        this.listener = decoder;
        this.surfaceCallback = new SurfaceCallback(this);
    }
}
