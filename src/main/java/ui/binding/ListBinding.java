/*
 * Inflates a layout and binds its loading bar, list, refresh layout and empty-text view into final
 * fields, checking each child through a nested chain of lookups.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class ListBinding {

    @NonNull public final LinearLayout root;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RecyclerView itemList;

    @NonNull public final SwipeRefreshLayout refreshLayout;

    @NonNull public final TextView emptyText;

    /**
     * Parameter names differ from field names: hintView becomes loadingBar, listView becomes
     * itemList and emptyView becomes emptyText; the order matches the call in inflate.
     */
    public ListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ProgressBar hintView,
            @NonNull RecyclerView listView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull TextView emptyView) {
        this.root = rootLayout;
        this.loadingBar = hintView;
        this.itemList = listView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyView;
    }

    /** Binding of layout fragment_home_controls: the rooms list with its empty text. */
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // There is no separate bind method, so inflation and lookup always happen together, and an
        // existing view cannot be bound through this class.
        View root = inflater.inflate(R.layout.fragment_home_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so when one returns null the nesting unwinds to the
        // throw with id still naming that missing view.
        int id = R.id.loading_bar;
        ProgressBar loadingBar = ViewBindings.findChildViewById(root, id);
        if (loadingBar != null) {
            id = R.id.rv_list;
            RecyclerView itemList = ViewBindings.findChildViewById(root, id);
            if (itemList != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
                if (refreshLayout != null) {
                    id = R.id.tv_no_record;
                    TextView emptyText = ViewBindings.findChildViewById(root, id);
                    if (emptyText != null) {
                        // The root is cast to LinearLayout; a layout with another root type throws
                        // ClassCastException here.
                        return new ListBinding((LinearLayout) root, loadingBar, itemList, refreshLayout, emptyText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
