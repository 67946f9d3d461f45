/*
 * Groups a row's container, icon and title views with an integer mode chosen by the caller.
 * Nothing is inflated or looked up here, so the caller supplies views it has already found.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class RowBinding {

    /**
     * Set once in the constructor and read by getContainer.
     */
    public final int mode;
    public final LinearLayout container;
    public final AppCompatImageView icon;
    public final TextView title;

    // Both modes hold the same views; mode only tells which layout the binding was made for.
    public RowBinding(LinearLayout container, AppCompatImageView icon, TextView title, int mode) {
        this.mode = mode;
        if (mode != 1) {
            this.container = container;
            this.icon = icon;
            this.title = title;
            return;
        }
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public LinearLayout getContainer() {
        // Mode 0 and every other value take the same path, so the result is always the stored
        // container, whatever mode holds.
        switch (mode) {
            case 0:
                return container;
            default:
                return container;
        }
    }
}
