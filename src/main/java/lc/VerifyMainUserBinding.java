/*
 * Binds the three text views this layout must contain. inflate creates the tree and passes it to
 * bind, which resolves every id before constructing the binding.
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
 * View binding of layout verify_main_user.
 */
public final class VerifyMainUserBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvScanQrDesc;

  private VerifyMainUserBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvScan, @NonNull TextView tvNeedHelp, @NonNull TextView tvScanQrDesc) {
    // Each field is assigned once from arguments that bind has already checked for null.
    this.rootView = rootView;
    this.tvScan = tvScan;
    this.tvNeedHelp = tvNeedHelp;
    this.tvScanQrDesc = tvScanQrDesc;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyMainUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyMainUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching; if attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.verify_main_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyMainUserBinding bind(@NonNull View rootView) {
    int id;
    // The first of tv_scan, tv_need_help and tv_scan_qr_desc found missing exits the block, with
    // id still holding that view's id.
    missingId: {
      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_scan_qr_desc;
      TextView tvScanQrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQrDesc == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be the NestedScrollView at the top of
      // the layout.
      return new VerifyMainUserBinding((NestedScrollView) rootView, tvScan, tvNeedHelp, tvScanQrDesc);
    }
    // Fails fast with the missing view's resource name instead of returning a partly bound screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
