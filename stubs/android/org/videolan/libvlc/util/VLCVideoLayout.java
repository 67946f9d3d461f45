/*
 * Stand-in for org.videolan.libvlc.util.VLCVideoLayout of org.videolan.android:libvlc-all (its
 * player is native and can't load on the JVM): the frame a MediaPlayer draws into. While views are
 * attached it holds a TextureView when asked for one (as the real layout does), blank here.
 */
package org.videolan.libvlc.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

public class VLCVideoLayout extends FrameLayout {
    public VLCVideoLayout(Context context) {
        super(context);
    }

    public VLCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by the stand-in MediaPlayer's attachViews / detachViews. */
    public void attach(boolean textureView) {
        removeAllViews();
        if (textureView) {
            addView(new TextureView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void detach() {
        removeAllViews();
    }
}
