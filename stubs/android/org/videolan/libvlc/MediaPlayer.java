/*
 * Stand-in for org.videolan.libvlc.MediaPlayer of org.videolan.android:libvlc-all, whose native
 * player can't load on the JVM. It decodes and draws nothing. play() opens the media's address on
 * a background thread (an RTSP OPTIONS or HTTP GET request, a plain connect for other schemes) and
 * fires on the main looper what the player would: Opening, then Playing and Vout when the address
 * answers, EncounteredError when it can't be reached or refuses; stop() fires Stopped.
 */
package org.videolan.libvlc;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.videolan.libvlc.interfaces.AbstractVLCEvent;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * isPlaying and the events come from Java fields and a connection check, unlike libVLC, whose
 * state follows the native player's real playback.
 */
public class MediaPlayer {
    public static class Event extends AbstractVLCEvent {
        public static final int Opening = 0x102;
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int Paused = 0x105;
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int TimeChanged = 0x10b;
        public static final int PositionChanged = 0x10c;
        public static final int Vout = 0x112;

        protected Event(int type) {
            super(type);
        }
    }

    public interface EventListener extends AbstractVLCEvent.Listener<Event> {
    }

    private static final int CONNECT_TIMEOUT_MS = 2000;
    private static final int READ_TIMEOUT_MS = 3000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EventListener listener;
    private Media media;
    private VLCVideoLayout videoLayout;
    private boolean playing;
    private boolean active;
    // Raised by every play() and stop(), so the answer of an older attempt is dropped.
    private int attempt;

    /**
     * The LibVLC argument is ignored here, unlike libVLC, which creates the native player on that
     * instance.
     */
    public MediaPlayer(LibVLC libVLC) {
    }

    public synchronized void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    /**
     * displayManager and subtitles are ignored in this stub, while libVLC uses the subtitles flag
     * to add a subtitle surface.
     */
    public void attachViews(VLCVideoLayout layout, Object displayManager, boolean subtitles, boolean textureView) {
        videoLayout = layout;
        layout.attach(textureView);
    }

    public void detachViews() {
        if (videoLayout != null) videoLayout.detach();
        videoLayout = null;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void play() {
        if (media == null || playing) return;
        final int id = ++attempt;
        final Uri uri = media.getUri();
        active = true;
        fire(id, Event.Opening);
        new Thread(() -> {
            boolean answered = answers(uri);
            mainHandler.post(() -> {
                if (id != attempt) return;
                if (answered) {
                    playing = true;
                    fire(id, Event.Playing);
                    fire(id, Event.Vout);
                } else {
                    active = false;
                    fire(id, Event.EncounteredError);
                }
            });
        }, "libvlc-stand-in").start();
    }

    public void stop() {
        int id = ++attempt;
        boolean wasActive = active;
        playing = false;
        active = false;
        if (wasActive) fire(id, Event.Stopped);
    }

    /**
     * Only resets state and drops the listener, whereas libVLC also frees the native player.
     */
    public void release() {
        attempt++;
        playing = false;
        active = false;
        setEventListener(null);
    }

    private void fire(int id, int type) {
        mainHandler.post(() -> {
            EventListener l;
            synchronized (this) {
                l = listener;
            }
            if (l != null && (id == attempt || type == Event.Stopped)) l.onEvent(new Event(type));
        });
    }

    /** Whether the stream's address answers as a camera would. */
    static boolean answers(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        String host = uri == null ? null : uri.getHost();
        if (scheme == null || host == null) return false;
        boolean rtsp = scheme.equals("rtsp");
        boolean http = scheme.equals("http");
        int port = uri.getPort() > 0 ? uri.getPort() : rtsp ? 554 : http ? 80 : scheme.equals("https") ? 443 : -1;
        if (port < 0) return false;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            socket.setSoTimeout(READ_TIMEOUT_MS);
            if (!rtsp && !http) return true;
            String path = uri.getEncodedPath() == null || uri.getEncodedPath().isEmpty() ? "/" : uri.getEncodedPath();
            if (uri.getEncodedQuery() != null) path += "?" + uri.getEncodedQuery();
            String request = rtsp
                    ? "OPTIONS " + uri + " RTSP/1.0\r\nCSeq: 1\r\n\r\n"
                    : "GET " + path + " HTTP/1.1\r\nHost: " + host + ":" + port + "\r\nConnection: close\r\n\r\n";
            OutputStream out = socket.getOutputStream();
            out.write(request.getBytes(StandardCharsets.US_ASCII));
            out.flush();
            String status = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII)).readLine();
            // "RTSP/1.0 200 OK" / "HTTP/1.1 200 OK": a 2xx answer opens the stream
            String[] parts = status == null ? new String[0] : status.split(" ");
            return parts.length > 1 && parts[0].startsWith(rtsp ? "RTSP/" : "HTTP/") && parts[1].startsWith("2");
        } catch (IOException e) {
            return false;
        }
    }
}
