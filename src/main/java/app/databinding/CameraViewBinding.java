/*
 * Binds the activity_camera_view layout. inflate creates the tree without attaching it and
 * attaches it if asked. It then checks each required child in a fixed order and throws on the
 * first one missing, naming that child's resource. When every lookup succeeds, the constructor
 * exposes the expand and close buttons, the progress bar, the video layout and the link text as
 * final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.videolan.libvlc.util.VLCVideoLayout;

import app.resources.R;
import androidx.viewbinding.ViewBindings;

public final class CameraViewBinding {
    public final ConstraintLayout root;
    public final ImageButton expandButton;
    public final ImageButton closeButton;
    public final ProgressBar loadingBar;
    public final VLCVideoLayout videoView;
    public final TextView vlcLinkText;

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, addView
     * throws.
     */
    public static CameraViewBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent) {
        View v = inflate.inflate(R.layout.activity_camera_view, parent, false);

        if (attachToParent) {
            parent.addView(v);
        }

        // id is overwritten just before each lookup. When a lookup returns null, id still names
        // the absent view, so the single throw after the nested checks reports that view. Lookups
        // stop at the first miss.
        int id = R.id.btn_expand;
        ImageButton btnExpand = (ImageButton) ViewBindings.findChildViewById(v,id);
        if (btnExpand != null) {
            id = R.id.closeBtn;
            ImageButton closeBtn = (ImageButton) ViewBindings.findChildViewById(v,id);
            if (closeBtn != null) {
                id = R.id.layout_controls;
                // layout_controls must be present for inflate to succeed, like every other child
                // looked up here.
                ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(v,id);
                if (layout != null) {
                    id = R.id.videoLoader;
                    ProgressBar videoLoader = (ProgressBar) ViewBindings.findChildViewById(v,id);
                    if (videoLoader != null) {
                        id = R.id.videoView;
                        VLCVideoLayout videoView = (VLCVideoLayout) ViewBindings.findChildViewById(v,id);
                        if (videoView != null) {
                            id = R.id.vlcLink;
                            TextView vlcLink = (TextView) ViewBindings.findChildViewById(v,id);
                            if (vlcLink != null) {
                                // Reached only when all six lookups found a view. The cast needs
                                // the layout root to be a ConstraintLayout.
                                return new CameraViewBinding((ConstraintLayout) v,
                                        btnExpand,
                                        closeBtn,
                                        layout,
                                        videoLoader,
                                        videoView,
                                        vlcLink);
                            }
                        }
                    }
                }
            }
        }

        // Example: if btn_expand is found but closeBtn is not, id holds R.id.closeBtn here and the
        // message carries that resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(v.getResources().getResourceName(id)));
    }

    /**
     * Callers that build the binding directly get no null checks; only rootView carries a non-null
     * annotation.
     */
    public CameraViewBinding(@NonNull ConstraintLayout rootView,
                              ImageButton btnExpand, ImageButton closeBtn,
                              ConstraintLayout layout,
                              ProgressBar videoLoader,
                              VLCVideoLayout videoView,
                              TextView vlcLink) {
        this.root = rootView;
        this.expandButton = btnExpand;
        this.closeButton = closeBtn;
        this.loadingBar = videoLoader;
        this.videoView = videoView;
        this.vlcLinkText = vlcLink;
    }
}
