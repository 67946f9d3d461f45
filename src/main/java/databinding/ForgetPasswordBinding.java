/*
 * Binds the four views of layout forget_password: a username field with its input layout, plus
 * submit and help texts. inflate creates the tree and hands it to bind. bind is the only path to
 * an instance, because the constructor is private, so every instance has all four views present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout forget_password.
 */
public final class ForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextInputLayout userNameLayout;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvNeedHelp;

  private ForgetPasswordBinding(@NonNull NestedScrollView rootView, @NonNull EditText etUsername, @NonNull TextInputLayout userNameLayout, @NonNull TextView tvSubmit, @NonNull TextView tvNeedHelp) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.userNameLayout = userNameLayout;
    this.tvSubmit = tvSubmit;
    this.tvNeedHelp = tvNeedHelp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens through addView when
    // asked for, which needs a non-null parent.
    View root = inflater.inflate(R.layout.forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up; a null result leaves the block early, and the
    // code after it throws for that id.
    missingId: {
      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      // The cast holds only if the root given to bind is a NestedScrollView.
      return new ForgetPasswordBinding((NestedScrollView) rootView, etUsername, userNameLayout, tvSubmit, tvNeedHelp);
    }
    // Resource name of the first id not found, for example the name of et_username if the first
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
