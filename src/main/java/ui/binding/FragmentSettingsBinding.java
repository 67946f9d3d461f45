/*
 * Wraps the inflated fragment_settings tree with typed references to fourteen child views: the
 * refresh container, the intercom switch and label, four time or percentage texts with an edit
 * control each, the sign-out and crash texts, and the rooms list. inflate builds the tree and
 * hands it to bind, which can also wrap a tree inflated elsewhere. bind looks the children up one
 * at a time in field order. The binding is only built when all fourteen are found; otherwise it
 * throws naming the first id that is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout fragment_settings.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwitchCompat btnIntercomToggle;

  @NonNull
  public final TextView tvIntercom;

  @NonNull
  public final TextView tvRingTime;

  @NonNull
  public final TextView tvBgTime;

  @NonNull
  public final TextView tvDimTime;

  @NonNull
  public final TextView tvDimPercentage;

  @NonNull
  public final TextView btnEditRingTime;

  @NonNull
  public final TextView btnEditBgTime;

  @NonNull
  public final TextView btnEditDimTime;

  @NonNull
  public final TextView btnEditDimPercentage;

  @NonNull
  public final TextView tvSignOut;

  @NonNull
  public final TextView tvCrash;

  @NonNull
  public final RecyclerView rvRooms;

  /**
   * Takes the fourteen children in the same order in which bind finds them.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwitchCompat btnIntercomToggle, @NonNull TextView tvIntercom, @NonNull TextView tvRingTime, @NonNull TextView tvBgTime, @NonNull TextView tvDimTime, @NonNull TextView tvDimPercentage, @NonNull TextView btnEditRingTime, @NonNull TextView btnEditBgTime, @NonNull TextView btnEditDimTime, @NonNull TextView btnEditDimPercentage, @NonNull TextView tvSignOut, @NonNull TextView tvCrash, @NonNull RecyclerView rvRooms) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.btnIntercomToggle = btnIntercomToggle;
    this.tvIntercom = tvIntercom;
    this.tvRingTime = tvRingTime;
    this.tvBgTime = tvBgTime;
    this.tvDimTime = tvDimTime;
    this.tvDimPercentage = tvDimPercentage;
    this.btnEditRingTime = btnEditRingTime;
    this.btnEditBgTime = btnEditBgTime;
    this.btnEditDimTime = btnEditDimTime;
    this.btnEditDimPercentage = btnEditDimPercentage;
    this.tvSignOut = tvSignOut;
    this.tvCrash = tvCrash;
    this.rvRooms = rvRooms;
  }

  /**
   * The root is private and reached only through getRoot, typed as the layout's FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters declared on the layout's root are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind always receives the layout's
    // own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the missing view's
    // id. The lookups search below the root, so views nested at any depth under it are found the
    // same way.
    missingId: {
      // swipeRefresh is checked first, so if it and other views are all missing, the message names
      // swipeRefresh.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The intercom switch is typed SwitchCompat, so a layout holding a different kind of view
      // under this id fails at the cast inside the lookup rather than later.
      id = R.id.btnIntercomToggle;
      SwitchCompat btnIntercomToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnIntercomToggle == null) {
        break missingId;
      }

      id = R.id.tvIntercom;
      TextView tvIntercom = ViewBindings.findChildViewById(rootView, id);
      if (tvIntercom == null) {
        break missingId;
      }

      id = R.id.tvRingTime;
      TextView tvRingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRingTime == null) {
        break missingId;
      }

      // For example, if tvBgTime is missing, the four earlier views are found, the break happens
      // with id set to R.id.tvBgTime, and the remaining nine lookups never run.
      id = R.id.tvBgTime;
      TextView tvBgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTime == null) {
        break missingId;
      }

      id = R.id.tvDimTime;
      TextView tvDimTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDimTime == null) {
        break missingId;
      }

      id = R.id.tvDimPercentage;
      TextView tvDimPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvDimPercentage == null) {
        break missingId;
      }

      // The four btnEdit views are typed TextView, not Button, so any clickable view class in the
      // layout satisfies them.
      id = R.id.btnEditRingTime;
      TextView btnEditRingTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditRingTime == null) {
        break missingId;
      }

      id = R.id.btnEditBgTime;
      TextView btnEditBgTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditBgTime == null) {
        break missingId;
      }

      id = R.id.btnEditDimTime;
      TextView btnEditDimTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDimTime == null) {
        break missingId;
      }

      id = R.id.btnEditDimPercentage;
      TextView btnEditDimPercentage = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDimPercentage == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      TextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tvCrash;
      TextView tvCrash = ViewBindings.findChildViewById(rootView, id);
      if (tvCrash == null) {
        break missingId;
      }

      // rvRooms is the last lookup, so reaching the constructor means every one of the fourteen
      // ids resolved.
      id = R.id.rvRooms;
      RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, id);
      if (rvRooms == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a FrameLayout.
      return new FragmentSettingsBinding((FrameLayout) rootView, swipeRefresh, btnIntercomToggle, tvIntercom, tvRingTime, tvBgTime, tvDimTime, tvDimPercentage, btnEditRingTime, btnEditBgTime, btnEditDimTime, btnEditDimPercentage, tvSignOut, tvCrash, rvRooms);
    }
    // getResourceName turns the id left by the break into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
