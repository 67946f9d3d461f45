package ui;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binds a list layout that has a progress bar, two lists and a swipe-refresh container.
 */
public final class RefreshListBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The two RecyclerView arguments share a type, so their order alone decides firstList and
     * secondList.
     */
    public RefreshListBinding(LinearLayout root, ProgressBar progressBar, RecyclerView firstList,
            RecyclerView secondList, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.progressBar = progressBar;
        this.firstList = firstList;
        this.secondList = secondList;
        this.swipeRefresh = swipeRefresh;
    }
}
