/*
 * Stand-in for org.videolan.libvlc.LibVLC of org.videolan.android:libvlc-all, whose native
 * library can't load on the JVM. It holds the context and the instance options; nothing renders.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LibVLC {
    final Context context;
    final List<String> options;

    public LibVLC(Context context, List<String> options) {
        this.context = context;
        this.options = new ArrayList<>(options);
    }

    public void release() {
    }
}
