package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Has no inflate; callers supply both views, and only root is marked non-null.
 */
public final class CameraListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public CameraListBinding(@NonNull ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
