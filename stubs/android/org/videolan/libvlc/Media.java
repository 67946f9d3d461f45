/*
 * Stand-in for org.videolan.libvlc.Media of org.videolan.android:libvlc-all (native, can't load on
 * the JVM): the address a MediaPlayer opens. Decoder settings and per-media options are kept but
 * change nothing, as there is no decoder.
 */
package org.videolan.libvlc;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Media {
    private final Uri uri;
    final List<String> options = new ArrayList<>();

    public Media(LibVLC libVLC, Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public void setHWDecoderEnabled(boolean enabled, boolean force) {
    }

    public void addOption(String option) {
        options.add(option);
    }

    public void release() {
    }
}
