package ui;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the root, button and list of a main list screen; several layouts share this class and are
 * told apart by variant.
 */
public final class MainListBinding {
    // Which of the layouts sharing this binding was bound.
    public final int variant;
    public final CoordinatorLayout root;
    public final ImageButton button;
    public final RecyclerView list;

    /**
     * The layout and text arguments are accepted but not kept.
     */
    public MainListBinding(CoordinatorLayout root, ImageButton button, LinearLayout layout, RecyclerView list,
            TextView text, int variant) {
        this.variant = variant;
        // Both branches store the same three views, so only the recorded variant differs.
        if (variant != 1) {
            this.root = root;
            this.button = button;
            this.list = list;
            return;
        }
        this.root = root;
        this.button = button;
        this.list = list;
    }

    /**
     * Every variant returns the same root.
     */
    /** The close button at the top of the list, read by the dialogs as their back button. */
    public ImageButton getBackButton() {
        return button;
    }

    public CoordinatorLayout getRoot() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
