/*
 * Holds typed references to the ten views of layout fragment_account_created, under a
 * NestedScrollView root. inflate builds the view tree and passes it to bind. bind looks up each id
 * in turn and either returns a filled binding or throws, naming the first id it did not find.
 * getRoot hands the root back. The public constructor also lets a caller assemble a binding from
 * views it already holds, which skips bind's checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout fragment_account_created.
 */
public final class AccountCreatedBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and reachable only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etSingleUnitNumber;

  @NonNull
  public final EditText etUnitFloor;

  @NonNull
  public final EditText etUnitNumber;

  @NonNull
  public final LinearLayout layoutSingleUnitNumber;

  @NonNull
  public final LinearLayout layoutUnitNumber;

  @NonNull
  public final TextInputLayout singleUnitNumberLayout;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextInputLayout unitFloorLayout;

  @NonNull
  public final TextInputLayout unitNumberLayout;

  /**
   * Stores the given views as they are, with no null or id check; only bind verifies that every
   * view exists.
   */
  public AccountCreatedBinding(@NonNull NestedScrollView rootView, @NonNull EditText etSingleUnitNumber, @NonNull EditText etUnitFloor, @NonNull EditText etUnitNumber, @NonNull LinearLayout layoutSingleUnitNumber, @NonNull LinearLayout layoutUnitNumber, @NonNull TextInputLayout singleUnitNumberLayout, @NonNull TextView tvNeedHelp, @NonNull TextView tvNext, @NonNull TextInputLayout unitFloorLayout, @NonNull TextInputLayout unitNumberLayout) {
    this.rootView = rootView;
    this.etSingleUnitNumber = etSingleUnitNumber;
    this.etUnitFloor = etUnitFloor;
    this.etUnitNumber = etUnitNumber;
    this.layoutSingleUnitNumber = layoutSingleUnitNumber;
    this.layoutUnitNumber = layoutUnitNumber;
    this.singleUnitNumberLayout = singleUnitNumberLayout;
    this.tvNeedHelp = tvNeedHelp;
    this.tvNext = tvNext;
    this.unitFloorLayout = unitFloorLayout;
    this.unitNumberLayout = unitNumberLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Here the parent
    // only supplies layout parameters, and attaching is done by addView below. This way bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_account_created, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCreatedBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and breaks out of the block, id still names
    // the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view; if et_unit_floor and tv_next
      // are both missing, only et_unit_floor is reported.
      id = R.id.et_single_unit_number;
      EditText etSingleUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (etSingleUnitNumber == null) {
        break missingId;
      }

      id = R.id.et_unit_floor;
      EditText etUnitFloor = ViewBindings.findChildViewById(rootView, id);
      if (etUnitFloor == null) {
        break missingId;
      }

      id = R.id.et_unit_number;
      EditText etUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (etUnitNumber == null) {
        break missingId;
      }

      id = R.id.layout_single_unit_number;
      LinearLayout layoutSingleUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingleUnitNumber == null) {
        break missingId;
      }

      id = R.id.layout_unit_number;
      LinearLayout layoutUnitNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnitNumber == null) {
        break missingId;
      }

      id = R.id.single_unit_number_layout;
      TextInputLayout singleUnitNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleUnitNumberLayout == null) {
        break missingId;
      }

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.unit_floor_layout;
      TextInputLayout unitFloorLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitFloorLayout == null) {
        break missingId;
      }

      id = R.id.unit_number_layout;
      TextInputLayout unitNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The root passed in must be a
      // NestedScrollView, or this cast throws a ClassCastException instead.
      return new AccountCreatedBinding((NestedScrollView) rootView, etSingleUnitNumber, etUnitFloor, etUnitNumber, layoutSingleUnitNumber, layoutUnitNumber, singleUnitNumberLayout, tvNeedHelp, tvNext, unitFloorLayout, unitNumberLayout);
    }
    // Turns the numeric id into its resource name, so the error text shows the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
