/*
 * Binds the vlc_player layout, whose ConstraintLayout root holds the video frame and VLC video
 * surface, a thumbnail, a progress bar, the camera name label, an expand button and a row of
 * playback controls. inflate creates the tree and hands it to bind. bind looks up each child by id
 * in a fixed order, stops at the first one that is absent and throws an error naming its resource.
 * Each call yields a new binding holding the views it found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.residential.othctablet.R;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * View binding of layout vlc_player.
 */
public final class VlcPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VLCVideoLayout videoView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageButton expandButton;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton stopButton;

  private VlcPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout videoLayout, @NonNull VLCVideoLayout videoView, @NonNull ImageView thumbnail, @NonNull ProgressBar progressBar, @NonNull TextView name, @NonNull ImageButton expandButton, @NonNull LinearLayout controls, @NonNull ImageButton playButton, @NonNull ImageButton stopButton) {
    this.rootView = rootView;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
    this.thumbnail = thumbnail;
    this.progressBar = progressBar;
    this.name = name;
    this.expandButton = expandButton;
    this.controls = controls;
    this.playButton = playButton;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VlcPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VlcPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params; adding happens below, and
    // with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.vlc_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VlcPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view; e.g.
    // with no thumbnail, id is R.id.thumbnail and the later lookups never run.
    missingId: {
      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      VLCVideoLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The name label uses the same id, tv_camera_name, as the camera list row.
      id = R.id.tv_camera_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.stop_button;
      ImageButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VlcPlayerBinding((ConstraintLayout) rootView, videoLayout, videoView, thumbnail, progressBar, name, expandButton, controls, playButton, stopButton);
    }
    // Reached only by a break; getResourceName turns the int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
