/*
 * Binds the seven views this layout must contain, among them an AutoCompleteTextView and an
 * EditText with its TextInputLayout. inflate builds the tree and passes it to bind. bind checks
 * each id in turn and builds the binding only once all seven are present, so the public fields are
 * non-null for the binding's whole lifetime.
 */
package lc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * View binding of layout fragment_sign_up.
 */
public final class SignUpFragmentBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the cast in bind requires the view passed there to be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etContactNumber;

  @NonNull
  public final TextInputLayout contactNumberLayout;

  @NonNull
  public final AutoCompleteTextView spinnerCountryCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvNeedHelp;

  /**
   * Private, so bind's checks cannot be bypassed; every field is final and set once here.
   */
  private SignUpFragmentBinding(@NonNull NestedScrollView rootView, @NonNull EditText etContactNumber, @NonNull TextInputLayout contactNumberLayout, @NonNull AutoCompleteTextView spinnerCountryCode, @NonNull TextView tvNext, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfUse, @NonNull TextView tvNeedHelp) {
    this.rootView = rootView;
    this.etContactNumber = etContactNumber;
    this.contactNumberLayout = contactNumberLayout;
    this.spinnerCountryCode = spinnerCountryCode;
    this.tvNext = tvNext;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvNeedHelp = tvNeedHelp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the flag is handled by the explicit addView
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all seven null checks, and each one breaks out with
    // id still set to the view just looked up. For example, a layout lacking tv_terms_of_use
    // reaches the throw with id equal to R.id.tv_terms_of_use, after the first five lookups
    // succeeded.
    missingId: {
      id = R.id.et_contact_number;
      EditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber == null) {
        break missingId;
      }

      id = R.id.contact_number_layout;
      TextInputLayout contactNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberLayout == null) {
        break missingId;
      }

      id = R.id.spinner_country_code;
      // The generic lookup is assigned as AutoCompleteTextView, so a view of another type at this
      // id fails here with ClassCastException.
      AutoCompleteTextView spinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      return new SignUpFragmentBinding((NestedScrollView) rootView, etContactNumber, contactNumberLayout, spinnerCountryCode, tvNext, tvPrivacyPolicy, tvTermsOfUse, tvNeedHelp);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
