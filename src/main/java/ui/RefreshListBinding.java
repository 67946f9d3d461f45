/*
 * Holds the root, progress bar, two lists and swipe-refresh container of a refreshable list
 * layout, as public final fields set once by the constructor.
 */
package ui;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListBinding {
    public final LinearLayout root;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final RecyclerView secondaryList;
    public final SwipeRefreshLayout refresh;

    /**
     * The two RecyclerView arguments share a type, so their order alone decides list and
     * secondaryList.
     */
    public RefreshListBinding(LinearLayout root, ProgressBar progressBar, RecyclerView firstList,
            RecyclerView secondList, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        // Field names differ from parameter names here: progressBar becomes progress and
        // swipeRefresh becomes refresh. Callers read the short names.
        this.progress = progressBar;
        this.list = firstList;
        this.secondaryList = secondList;
        this.refresh = swipeRefresh;
    }
}
