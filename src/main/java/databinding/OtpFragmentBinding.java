/*
 * Binds the seven views of layout fragment_otp: an otp field with its input layout, a description
 * text, and texts for help, next, resending the code and a resend counter. inflate builds the tree
 * and hands it to bind, which verifies each id in turn before constructing the binding. getRoot
 * returns the NestedScrollView root. The constructor is public, so a binding can also be assembled
 * from views a caller already has, without bind's checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout fragment_otp.
 */
public final class OtpFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final TextInputLayout otpLayout;

  @NonNull
  public final TextView tvEnterOtpDesc;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final TextView tvResendCounter;

  /**
   * Takes the views as given with no checks; only the path through bind guarantees that all seven
   * exist.
   */
  public OtpFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextInputEditText etOtp, @NonNull TextInputLayout otpLayout, @NonNull TextView tvEnterOtpDesc, @NonNull TextView tvNeedHelp, @NonNull TextView tvNext, @NonNull TextView tvResendCode, @NonNull TextView tvResendCounter) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.otpLayout = otpLayout;
    this.tvEnterOtpDesc = tvEnterOtpDesc;
    this.tvNeedHelp = tvNeedHelp;
    this.tvNext = tvNext;
    this.tvResendCode = tvResendCode;
    this.tvResendCounter = tvResendCounter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root. If attachToParent is true, the root
    // is added with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress; a break leaves it naming the missing view.
    int id;
    missingId: {
      // The first absent id wins: if tv_next and tv_resend_counter are both missing, only tv_next
      // appears in the error.
      id = R.id.et_otp;
      TextInputEditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      TextInputLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.tv_enter_otp_desc;
      TextView tvEnterOtpDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterOtpDesc == null) {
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

      id = R.id.tv_resend_code;
      TextView tvResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tv_resend_counter;
      TextView tvResendCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvResendCounter == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; reached only when no lookup returned null.
      return new OtpFragmentBinding((NestedScrollView) rootView, etOtp, otpLayout, tvEnterOtpDesc, tvNeedHelp, tvNext, tvResendCode, tvResendCounter);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
