/*
 * Wraps the inflated fragment_routine_details tree with typed references to its six child views.
 * inflate builds the tree and passes it to bind, and bind can also wrap a tree that was inflated
 * elsewhere. bind looks the children up in field order and stops at the first one missing, so the
 * binding is only built when all six exist.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout fragment_routine_details.
 */
public final class FragmentRoutineDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAction;

  @NonNull
  public final ToggleButton btnToggle;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvActionCount;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvDeviceName;

  private FragmentRoutineDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddAction, @NonNull ToggleButton btnToggle, @NonNull RecyclerView rvDevices, @NonNull TextView tvActionCount, @NonNull TextView tvDayOfWeek, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnAddAction = btnAddAction;
    this.btnToggle = btnToggle;
    this.rvDevices = rvDevices;
    this.tvActionCount = tvActionCount;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * The root is private and reached only through getRoot, typed as the layout's LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout parameters declared on the layout's root are not resolved against
   * any container.
   */
  @NonNull
  public static FragmentRoutineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutineDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind always receives the layout's
    // own root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_routine_details, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutineDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the missing view's
    // id. For example, if rv_devices is absent, btn_add_action and btn_toggle have been found, the
    // break happens with id set to R.id.rv_devices, and the three later lookups are skipped.
    missingId: {
      id = R.id.btn_add_action;
      TextView btnAddAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAction == null) {
        break missingId;
      }

      id = R.id.btn_toggle;
      ToggleButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_action_count;
      TextView tvActionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout.
      return new FragmentRoutineDetailsBinding((LinearLayout) rootView, btnAddAction, btnToggle, rvDevices, tvActionCount, tvDayOfWeek, tvDeviceName);
    }
    // getResourceName turns the id left by the break into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
