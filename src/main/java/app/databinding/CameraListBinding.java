/*
 * Holds the views of the camera_list layout. inflate builds the view tree detached, adds it to the
 * parent only on request, then requires the recycler_view child and keeps the root and that child
 * in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

/**
 * Built by inflate, or from both views by the caller; only root is marked non-null.
 */
public final class CameraListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public CameraListBinding(@NonNull ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /** Inflates camera_list: the page root and its recycler_view. */
    @NonNull
    public static CameraListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which the later lookup and cast need.
        View v = inflater.inflate(R.layout.camera_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null or this call throws.
            parent.addView(v);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(v, R.id.recycler_view);
        if (recyclerView == null) {
            // The message ends with the full resource name of recycler_view, so a layout without
            // that id fails at bind time rather than at first use.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(v.getResources().getResourceName(R.id.recycler_view)));
        }
        // The cast requires the root element of camera_list to be a ConstraintLayout; any other
        // root throws ClassCastException.
        return new CameraListBinding((ConstraintLayout) v, recyclerView);
    }
}
