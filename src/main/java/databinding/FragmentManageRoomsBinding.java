/*
 * Binds the eight views of layout fragment_manage_rooms. These are a delete button text, a name
 * field with its input layout, a device-list LinearLayout, a RecyclerView of devices, and texts
 * for the default room, device count and manage action. inflate builds the tree and calls bind.
 * bind checks every id, throws on the first absent one, and only then creates the instance through
 * the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout fragment_manage_rooms.
 */
public final class FragmentManageRoomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeleteRoom;

  /**
   * This field is named for a room name but bound to R.id.et_name, so the layout must keep the id
   * et_name.
   */
  @NonNull
  public final TextInputEditText etRoomName;

  @NonNull
  public final LinearLayout layoutDeviceList;

  /**
   * Bound to R.id.name_layout, not to an id containing the word room.
   */
  @NonNull
  public final TextInputLayout roomNameLayout;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView tvDefaultRoom;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvManage;

  private FragmentManageRoomsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDeleteRoom, @NonNull TextInputEditText etRoomName, @NonNull LinearLayout layoutDeviceList, @NonNull TextInputLayout roomNameLayout, @NonNull RecyclerView rvDevices, @NonNull TextView tvDefaultRoom, @NonNull TextView tvDeviceCount, @NonNull TextView tvManage) {
    this.rootView = rootView;
    this.btnDeleteRoom = btnDeleteRoom;
    this.etRoomName = etRoomName;
    this.layoutDeviceList = layoutDeviceList;
    this.roomNameLayout = roomNameLayout;
    this.rvDevices = rvDevices;
    this.tvDefaultRoom = tvDefaultRoom;
    this.tvDeviceCount = tvDeviceCount;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the view returned is the layout root that bind expects.
    // Attaching, if asked for, is done next with addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_manage_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageRoomsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup; when a lookup returns null, the block is left and this
    // id is the one reported.
    int id;
    missingId: {
      id = R.id.btn_delete_room;
      TextView btnDeleteRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteRoom == null) {
        break missingId;
      }

      // A missing name field is reported as et_name, the id searched for, not by the field name
      // etRoomName.
      id = R.id.et_name;
      TextInputEditText etRoomName = ViewBindings.findChildViewById(rootView, id);
      if (etRoomName == null) {
        break missingId;
      }

      id = R.id.layout_device_list;
      LinearLayout layoutDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeviceList == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout roomNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomNameLayout == null) {
        break missingId;
      }

      id = R.id.rv_devices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.tv_default_room;
      TextView tvDefaultRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultRoom == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      TextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      // All eight views were found; the root must be a LinearLayout or the cast throws.
      return new FragmentManageRoomsBinding((LinearLayout) rootView, btnDeleteRoom, etRoomName, layoutDeviceList, roomNameLayout, rvDevices, tvDefaultRoom, tvDeviceCount, tvManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
