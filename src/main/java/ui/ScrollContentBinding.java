/*
 * Inflates a scrolling layout and finds its content layout and two texts by id. If a view is
 * missing, it fails with the name of the first missing id instead of returning a partial binding.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class ScrollContentBinding {
    public final NestedScrollView root;
    public final LinearLayout messageLayout;
    public final TextView tvStart;
    public final TextView tvStatus;

    public ScrollContentBinding(NestedScrollView root, LinearLayout contentLayout, TextView titleText,
            TextView messageText) {
        this.root = root;
        this.messageLayout = contentLayout;
        this.tvStart = titleText;
        this.tvStatus = messageText;
    }

    /** Binding of layout fragment_aircon_setup: the Start button and the scan status line. */
    public static ScrollContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses the parent's layout parameters. The view
        // is then added by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_aircon_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so when a lookup returns null the exception reports
        // that view's name. For example, it names tv_start when message_layout was found but
        // tv_start was not.
        int id = R.id.message_layout;
        LinearLayout messageLayout = ViewBindings.findChildViewById(root, id);
        if (messageLayout != null) {
            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(root, id);
            if (tvStart != null) {
                id = R.id.tv_status;
                TextView tvStatus = ViewBindings.findChildViewById(root, id);
                if (tvStatus != null) {
                    return new ScrollContentBinding((NestedScrollView) root, messageLayout, tvStart, tvStatus);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
