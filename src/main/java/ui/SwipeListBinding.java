/*
 * Holds the root, list and swipe-refresh container of a list layout. The two TextView arguments
 * must be passed in their positions, but they are not stored.
 */
package ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding {
    public final LinearLayout root;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeListBinding(LinearLayout root, RecyclerView list, SwipeRefreshLayout swipeRefresh, TextView text,
            TextView secondText) {
        this.root = root;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
    }

    /** The refresh container under the name the rooms screen reads it by. */
    public SwipeRefreshLayout getRefresh() {
        // Returns the same object as the swipeRefresh field, so both names reach one container.
        return swipeRefresh;
    }
}
