package bindings;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of a row layout with four looked-up children, kept in the order the adapter passes them;
 * the adapter casts each back to its own view type.
 */
public final class FourViewBinding {
    public final LinearLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public FourViewBinding(LinearLayout root, View firstView, View secondView, View thirdView, View fourthView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
