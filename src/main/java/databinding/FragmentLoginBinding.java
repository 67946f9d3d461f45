/*
 * Binds the thirteen views of layout fragment_login. These are username and password fields with
 * their input layouts, a biometrics text view, and texts for login, sign-up, forgotten password,
 * privacy policy and terms of use. Three LinearLayouts complete the set. inflate creates the tree
 * and passes it to bind, which looks each id up in a fixed order and throws on the first one
 * absent. Because the constructor is private, every instance comes out of bind with all views
 * present. getRoot returns the NestedScrollView root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * View binding of layout fragment_login.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout userNameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  /**
   * btnBiometrics is typed as a TextView, not a Button, matching how bind looks it up.
   */
  @NonNull
  public final TextView btnBiometrics;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutSignUp;

  @NonNull
  public final LinearLayout layoutTerms;

  /**
   * Private, so the fields are only filled through bind, which has already rejected any missing
   * view.
   */
  private FragmentLoginBinding(@NonNull NestedScrollView rootView, @NonNull TextInputEditText etUsername, @NonNull TextInputEditText etPassword, @NonNull TextInputLayout userNameLayout, @NonNull TextInputLayout passwordLayout, @NonNull TextView btnBiometrics, @NonNull TextView tvLogin, @NonNull TextView tvSignUp, @NonNull TextView tvForgetPassword, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfUse, @NonNull LinearLayout layout, @NonNull LinearLayout layoutSignUp, @NonNull LinearLayout layoutTerms) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.etPassword = etPassword;
    this.userNameLayout = userNameLayout;
    this.passwordLayout = passwordLayout;
    this.btnBiometrics = btnBiometrics;
    this.tvLogin = tvLogin;
    this.tvSignUp = tvSignUp;
    this.tvForgetPassword = tvForgetPassword;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.layout = layout;
    this.layoutSignUp = layoutSignUp;
    this.layoutTerms = layoutTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created without container layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. When attachToParent is true, the
    // root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, on the break, it carries the id of the view that
    // was not found.
    int id;
    missingId: {
      // Lookups go in the order of the fields, and the first null stops the search; if tv_login
      // and layout_terms are both missing, only tv_login is reported.
      id = R.id.et_username;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.user_name_layout;
      TextInputLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.btn_biometrics;
      TextView btnBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (btnBiometrics == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_sign_up;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // R.id.layout is an id named layout, looked up like the others.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_sign_up;
      LinearLayout layoutSignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignUp == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      // Reached once all thirteen lookups succeed; the cast throws ClassCastException if the root
      // handed to bind isn't a NestedScrollView.
      return new FragmentLoginBinding((NestedScrollView) rootView, etUsername, etPassword, userNameLayout, passwordLayout, btnBiometrics, tvLogin, tvSignUp, tvForgetPassword, tvPrivacyPolicy, tvTermsOfUse, layout, layoutSignUp, layoutTerms);
    }
    // getResourceName gives the name behind the numeric id, so the NullPointerException message
    // names the missing view, such as tv_login in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
