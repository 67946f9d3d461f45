package ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Holds the four views of a scrolling content layout; each argument is stored as given.
 */
public final class ScrollContentBinding {
    public final NestedScrollView root;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final TextView messageText;

    public ScrollContentBinding(NestedScrollView root, LinearLayout contentLayout, TextView titleText,
            TextView messageText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
