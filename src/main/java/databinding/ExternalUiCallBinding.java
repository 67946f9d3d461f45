/*
 * Inflates layout external_ui_call and keeps named references to its call buttons, video surface,
 * image and description text. inflate is the only way to get an instance, since the constructor is
 * private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.residential.othctablet.R;

/**
 * View binding of layout external_ui_call, the app's own call screen.
 */
public final class ExternalUiCallBinding {
    public final FrameLayout root;
    public final FrameLayout rootLayout;
    public final LinearLayout btnLayout;
    public final SurfaceView surfaceView;
    public final ImageView imageView;
    public final ImageButton buttonAnswer;
    public final ImageButton buttonMicrophone;
    public final ImageButton buttonOpendoor;
    public final ImageButton buttonSteal;
    public final TextView textViewCallDescription;

    private ExternalUiCallBinding(FrameLayout root) {
        this.root = root;
        // rootLayout is the same FrameLayout object as root, not a separate child view.
        this.rootLayout = root;
        // Plain findViewById lookups with no check: a view missing from the layout leaves its
        // field null instead of throwing, as bind does in the other bindings.
        this.btnLayout = root.findViewById(R.id.btnLayout);
        this.surfaceView = root.findViewById(R.id.surfaceView);
        this.imageView = root.findViewById(R.id.imageView);
        this.buttonAnswer = root.findViewById(R.id.buttonAnswer);
        this.buttonMicrophone = root.findViewById(R.id.buttonMicrophone);
        this.buttonOpendoor = root.findViewById(R.id.buttonOpendoor);
        this.buttonSteal = root.findViewById(R.id.buttonSteal);
        this.textViewCallDescription = root.findViewById(R.id.textViewCallDescription);
    }

    public View getRoot() {
        return root;
    }

    public static ExternalUiCallBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and cast to FrameLayout, so the layout's top element must be a
        // FrameLayout.
        return new ExternalUiCallBinding((FrameLayout) inflater.inflate(R.layout.external_ui_call, null, false));
    }
}
