package ui.binding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Holds the views of a list layout. The constructor parameter names differ from the fields:
 * hintView fills loadingBar and emptyView fills emptyText.
 */
public final class ListBinding {

    @NonNull public final LinearLayout container;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView itemList;

    @NonNull public final SwipeRefreshLayout refreshLayout;

    @NonNull public final TextView emptyText;

    public ListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ProgressBar hintView,
            @NonNull RecyclerView listView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView emptyView) {
        this.container = rootLayout;
        this.loadingBar = hintView;
        // listView becomes itemList.
        this.itemList = listView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyView;
    }
}
