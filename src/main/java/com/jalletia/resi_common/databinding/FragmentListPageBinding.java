package com.jalletia.resi_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout fragment_list_page.
 */
public final class FragmentListPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraListDisclaimer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView cameraRecyclerView;

  @NonNull
  public final TextView recyclerViewEmptyState;

  @NonNull
  public final ProgressBar loadingBar;

  private FragmentListPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cameraListDisclaimer, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView cameraRecyclerView, @NonNull TextView recyclerViewEmptyState, @NonNull ProgressBar loadingBar) {
    this.rootView = rootView;
    this.cameraListDisclaimer = cameraListDisclaimer;
    this.swipeRefresh = swipeRefresh;
    this.cameraRecyclerView = cameraRecyclerView;
    this.recyclerViewEmptyState = recyclerViewEmptyState;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.camera_list_disclaimer;
      TextView cameraListDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (cameraListDisclaimer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.camera_recycler_view;
      RecyclerView cameraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_empty_state;
      TextView recyclerViewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmptyState == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      return new FragmentListPageBinding((ConstraintLayout) rootView, cameraListDisclaimer, swipeRefresh, cameraRecyclerView, recyclerViewEmptyState, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
