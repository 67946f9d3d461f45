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
import app.util.NetmaskConverter;

/**
 * Holds the views of activity_camera_view. Every listed view must be present or inflate throws.
 */
public final class CameraViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton btnExpand;
    public final ImageButton closeBtn;
    public final ProgressBar videoLoader;
    public final VLCVideoLayout videoView;
    public final TextView vlcLink;

    public static CameraViewBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching and added by hand below. With attachToParent
        // true, parent must be non-null despite @Nullable, or addView throws.
        View v = inflate.inflate(R.layout.activity_camera_view, parent, false);

        if (attachToParent) {
            parent.addView(v);
        }

        // id is updated before each lookup, so when the chain stops, id names the first view that
        // was not found.
        int id = R.id.btn_expand;
        ImageButton btnExpand = (ImageButton) NetmaskConverter.findChildViewById(v,id);
        if (btnExpand != null) {
            id = R.id.closeBtn;
            ImageButton closeBtn = (ImageButton) NetmaskConverter.findChildViewById(v,id);
            if (closeBtn != null) {
                id = R.id.layout_controls;
                ConstraintLayout layout = (ConstraintLayout) NetmaskConverter.findChildViewById(v,id);
                if (layout != null) {
                    id = R.id.videoLoader;
                    ProgressBar videoLoader = (ProgressBar) NetmaskConverter.findChildViewById(v,id);
                    if (videoLoader != null) {
                        id = R.id.videoView;
                        VLCVideoLayout videoView = (VLCVideoLayout) NetmaskConverter.findChildViewById(v,id);
                        if (videoView != null) {
                            id = R.id.vlcLink;
                            TextView vlcLink = (TextView) NetmaskConverter.findChildViewById(v,id);
                            if (vlcLink != null) {
                                // The layout root is cast to ConstraintLayout; a different root
                                // type throws ClassCastException.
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

        // Reached when any lookup returns null; the message gives the resource name of that id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(v.getResources().getResourceName(id)));
    }

    public CameraViewBinding(@NonNull ConstraintLayout rootView,
                              ImageButton btnExpand, ImageButton closeBtn,
                              ConstraintLayout layout,
                              ProgressBar videoLoader,
                              VLCVideoLayout videoView,
                              TextView vlcLink) {
        this.rootView = rootView;
        this.btnExpand = btnExpand;
        this.closeBtn = closeBtn;
        this.videoLoader = videoLoader;
        this.videoView = videoView;
        this.vlcLink = vlcLink;
    }
}
