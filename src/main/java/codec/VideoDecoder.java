/*
 * Decodes the call's coded video frames with MediaCodec and draws them on a SurfaceHolder. onFrame
 * queues frames while running, and run, on its own thread, polls and decodes them. The codec is
 * built lazily on the first frame once both a holder and stream info exist. It is released when
 * the holder changes, when a frame fails, or when the loop ends. start must set running before run
 * begins, or the loop exits at once.
 */
package codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.video.RawFrame;
import app.video.StreamInfo;
import app.video.StreamListener;

/**
 * Hardware H.264 decoder of the call video: takes the coded frames of the stream and renders them on
 * the call screen's surface. Stream info goes on to the listener.
 */
public class VideoDecoder implements Runnable, StreamListener {
    /**
     * Volatile because onFrame and run read it on different threads. Once it is false, run ends
     * within one poll timeout.
     */
    public volatile boolean running;
    public WeakReference<StreamListener> listenerRef;

    /**
     * Holds at most 30 frames. offer drops a new frame when the queue is full, so the sender never
     * blocks on a slow decoder.
     */
    private final LinkedBlockingQueue<RawFrame> frames = new LinkedBlockingQueue<>(30);
    private SurfaceHolder holder;
    private StreamInfo info;
    private MediaCodec codec;

    public void start() {
        running = true;
    }

    public synchronized void setSurfaceHolder(SurfaceHolder holder) {
        this.holder = holder;
        // Dropping the codec makes the next decode rebuild it on the new surface. The lock keeps
        // this from happening in the middle of a frame.
        releaseCodec();
    }

    @Override
    public void onStreamInfo(StreamInfo streamInfo) {
        this.info = streamInfo;
        StreamListener listener = listenerRef == null ? null : listenerRef.get();
        if (listener != null) {
            listener.onStreamInfo(streamInfo);
        }
    }

    @Override
    public void onFrame(RawFrame frame) {
        if (running) {
            frames.offer(frame);
        }
    }

    @Override
    public void run() {
        try {
            while (running) {
                // The 10 ms timeout lets the loop see running turn false even when no frames
                // arrive.
                RawFrame frame = frames.poll(10, TimeUnit.MILLISECONDS);
                if (frame != null) {
                    decode(frame);
                }
            }
        } catch (InterruptedException e) {
            Log.i("VideoDecoder", "decoder interrupted");
        }
        synchronized (this) {
            releaseCodec();
        }
    }

    private synchronized void decode(RawFrame frame) {
        try {
            if (codec == null && holder != null && info != null) {
                MediaFormat format = MediaFormat.createVideoFormat("video/avc", info.width, info.height);
                codec = MediaCodec.createDecoderByType("video/avc");
                codec.configure(format, holder.getSurface(), null, 0);
                codec.start();
            }
            if (codec == null) {
                return;
            }
            int input = codec.dequeueInputBuffer(10000);
            if (input >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(input);
                buffer.clear();
                buffer.put(frame.data, 0, frame.length);
                // Presentation times come from the system clock in microseconds, not from the
                // stream.
                codec.queueInputBuffer(input, 0, frame.length, System.nanoTime() / 1000, 0);
            }
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int output = codec.dequeueOutputBuffer(bufferInfo, 0);
            // Drains every output buffer that is ready, rendering each to the surface because the
            // flag is true.
            while (output >= 0) {
                codec.releaseOutputBuffer(output, true);
                output = codec.dequeueOutputBuffer(bufferInfo, 0);
            }
        } catch (Exception e) {
            Log.e("VideoDecoder", "decoding failed: " + e.getMessage());
            // After a failure the next frame starts a fresh codec.
            releaseCodec();
        }
    }

    private void releaseCodec() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (IllegalStateException ignored) {
                // already stopped
            }
            codec.release();
            codec = null;
        }
    }
}
