/*
 * Keeps only the CoordinatorLayout passed in; the app bar, back button, progress bar and title
 * board arguments are accepted but not stored, so this binding cannot reach them.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorBinding {

    @NonNull public final CoordinatorLayout coordinator;

    public CoordinatorBinding(
            @NonNull CoordinatorLayout coordinator,
            @NonNull CoordinatorLayout appBar,
            @NonNull ImageView backButton,
            @NonNull ProgressBar progress,
            @NonNull RelativeLayout titleBoard) {
        this.coordinator = coordinator;
    }
}
