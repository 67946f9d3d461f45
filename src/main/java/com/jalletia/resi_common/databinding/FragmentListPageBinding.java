/*
 * Looks up the nine child views of fragment_list_page by id and holds them in final fields. The
 * inflate overloads funnel into bind, which either finds every view or throws. Five more fields do
 * not hold views of their own: they point at the same three objects as noRecordText, recyclerView,
 * swipeRefresh and tvDisclaimer. As a result, a change made through any of these names shows on
 * the shared view.
 */
package com.jalletia.resi_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout fragment_list_page.
 */
public final class FragmentListPageBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id tv_add.
   */
  @NonNull
  public final Button addButton;

  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Bound from tv_no_record; tvEmpty and recyclerViewEmptyState hold this same object.
   */
  @NonNull
  public final TextView noRecordText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvDisclaimer;

  /** The pull-to-refresh and the empty text under the names the list screens read them by. */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Same object as noRecordText.
   */
  @NonNull
  public final TextView tvEmpty;

  /** The camera list reads the same views under these names. */
  @NonNull
  public final TextView cameraListDisclaimer;

  /**
   * Same object as recyclerView.
   */
  @NonNull
  public final RecyclerView cameraRecyclerView;

  /**
   * Same object as noRecordText, so setting it also changes tvEmpty.
   */
  @NonNull
  public final TextView recyclerViewEmptyState;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentListPageBinding(@NonNull LinearLayout rootView, @NonNull Button addButton, @NonNull TextView emptyDesc, @NonNull ImageView emptyImage, @NonNull TextView emptyTitle, @NonNull ProgressBar loadingBar, @NonNull TextView noRecordText, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvDisclaimer) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyDesc = emptyDesc;
    this.emptyImage = emptyImage;
    this.emptyTitle = emptyTitle;
    this.loadingBar = loadingBar;
    this.noRecordText = noRecordText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvDisclaimer = tvDisclaimer;
    // The alias fields take their values from the parameters above, so each alias equals its
    // source view by reference.
    this.swipeRefreshLayout = swipeRefresh;
    this.tvEmpty = noRecordText;
    this.cameraListDisclaimer = tvDisclaimer;
    this.cameraRecyclerView = recyclerView;
    this.recyclerViewEmptyState = noRecordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams; the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a non-null parent still supplies LayoutParams from the XML.
    View root = inflater.inflate(R.layout.fragment_list_page, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentListPageBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so the throw below can name the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw; only a full pass reaches
    // the return.
    missingId: {
      id = R.id.tv_add;
      // Searches the root's descendants; the root itself is not checked against the id.
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView emptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyDesc == null) {
        break missingId;
      }

      id = R.id.img_no_record;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.tv_no_record_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // Lookups run in this order, so when both tv_desc and rv_list are missing, the message names
      // tv_desc.
      id = R.id.tv_no_record;
      TextView noRecordText = ViewBindings.findChildViewById(rootView, id);
      if (noRecordText == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      return new FragmentListPageBinding((LinearLayout) rootView, addButton, emptyDesc, emptyImage, emptyTitle, loadingBar, noRecordText, recyclerView, swipeRefresh, tvDisclaimer);
    }
    // getResourceName returns package:type/entry, for example ending in :id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
