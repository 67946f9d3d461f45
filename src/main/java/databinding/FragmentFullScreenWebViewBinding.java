/*
 * Binds layout fragment_full_screen_web_view: back and close buttons, a WebView, a progress bar
 * and an unable-to-load text, under a LinearLayout root. inflate builds the tree and calls bind.
 * bind checks that all five views exist before building an instance through the private
 * constructor. getRoot returns the LinearLayout itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout fragment_full_screen_web_view.
 */
public final class FragmentFullScreenWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvUnableToLoad;

  private FragmentFullScreenWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull ImageButton btnClose, @NonNull WebView webView, @NonNull ProgressBar progressBar, @NonNull TextView tvUnableToLoad) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.webView = webView;
    this.progressBar = progressBar;
    this.tvUnableToLoad = tvUnableToLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, which bind and its
    // cast need, not the parent.
    View root = inflater.inflate(R.layout.fragment_full_screen_web_view, parent, false);
    // addView on a null parent would throw, so passing attachToParent as true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenWebViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after an early exit it tells which view was absent.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if btnBack and webView are both absent,
      // the error names btnBack.
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvUnableToLoad;
      TextView tvUnableToLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableToLoad == null) {
        break missingId;
      }

      // All five views were found; the root must be a LinearLayout for this cast.
      return new FragmentFullScreenWebViewBinding((LinearLayout) rootView, btnBack, btnClose, webView, progressBar, tvUnableToLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
