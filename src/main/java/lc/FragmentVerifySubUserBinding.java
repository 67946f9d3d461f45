/*
 * Binds the four text views this layout must contain. inflate creates the tree and passes it to
 * bind, which resolves each required id in turn and constructs the binding only when none is
 * missing.
 */
package lc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout fragment_verify_sub_user.
 */
public final class FragmentVerifySubUserBinding implements ViewBinding {
  /**
   * bind casts the supplied root to NestedScrollView, so it must be the layout's top view itself,
   * not a child or a wrapper.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvResendRequest;

  @NonNull
  public final TextView tvResendCounter;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvNotifiedDesc;

  private FragmentVerifySubUserBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvResendRequest, @NonNull TextView tvResendCounter, @NonNull TextView tvNeedHelp, @NonNull TextView tvNotifiedDesc) {
    this.rootView = rootView;
    this.tvResendRequest = tvResendRequest;
    this.tvResendCounter = tvResendCounter;
    this.tvNeedHelp = tvNeedHelp;
    this.tvNotifiedDesc = tvNotifiedDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifySubUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifySubUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only lends layout params; attaching happens
    // just below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_verify_sub_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifySubUserBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break exits with the id of the first absent view,
    // checked in the order tv_resend_request, tv_resend_counter, tv_need_help, tv_notified_desc.
    missingId: {
      id = R.id.tv_resend_request;
      TextView tvResendRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvResendRequest == null) {
        break missingId;
      }

      id = R.id.tv_resend_counter;
      TextView tvResendCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCounter == null) {
        break missingId;
      }

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_notified_desc;
      TextView tvNotifiedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifiedDesc == null) {
        break missingId;
      }

      return new FragmentVerifySubUserBinding((NestedScrollView) rootView, tvResendRequest, tvResendCounter, tvNeedHelp, tvNotifiedDesc);
    }
    // A missing view is fatal: its resource name goes into a NullPointerException message instead
    // of a null field reaching the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
