/*
 * Binds the fragment_split_camera_list layout. inflate creates the tree without attaching it,
 * attaches it if asked, then looks up eight children in a fixed order. It stops at the first
 * missing child and throws with that child's resource name. The constructor receives the found
 * views, and its final fields expose the footer, tabs, disclaimer, header, indicator, pager and
 * link text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import me.relex.circleindicator.CircleIndicator3;

import app.resources.R;
import androidx.viewbinding.ViewBindings;

public final class SplitCameraListBinding {
    public final ConstraintLayout root;
    public final LinearLayout footerLayout;
    public final TabLayout tabLayout;
    public final TextView disclaimer;
    public final LinearLayout headerView;
    public final CircleIndicator3 circleIndicator;
    public final ViewPager2 viewPager;
    public final TextView vlcLink;

    @NonNull
    public static SplitCameraListBinding inflate(@NonNull LayoutInflater inflate, ViewGroup parent, boolean attachToParent) {
        // Passing false makes the returned view the layout's own root, which the final cast to
        // ConstraintLayout relies on.
        View v = inflate.inflate(R.layout.fragment_split_camera_list, parent, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(v);
        }

        // id tracks the view being looked up. After a failed lookup it still holds that view's id
        // for the error message below.
        int id = R.id.footer_layout;
        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(v,id);
        if (footerLayout != null) {
            // The view with id root_layout is stored as headerView, not as root; root is the
            // inflated layout itself.
            id = R.id.root_layout;
            LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(v,id);
            if (rootLayout != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(v,id);
                if (tabLayout != null) {
                    id = R.id.tv_disclaimer;
                    TextView tvDisclaimer = (TextView) ViewBindings.findChildViewById(v,id);
                    if (tvDisclaimer != null) {
                        // tv_title must be present for inflate to succeed, like every other child
                        // checked here.
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(v,id);
                        if (tvTitle != null) {
                            id = R.id.viewCircleIndicator;
                            CircleIndicator3 viewCircleIndicator = (CircleIndicator3) ViewBindings.findChildViewById(v,id);
                            if (viewCircleIndicator != null) {
                                id = R.id.view_pager;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(v,id);
                                if (viewPager2 != null) {
                                    id = R.id.vlc_link;
                                    TextView vlcLink = (TextView) ViewBindings.findChildViewById(v,id);
                                    if (vlcLink != null) {
                                        // The argument order must match the constructor: footer,
                                        // root_layout, tabs, disclaimer, title, indicator, pager,
                                        // link.
                                        return new SplitCameraListBinding((ConstraintLayout) v, footerLayout, rootLayout,
                                                tabLayout, tvDisclaimer, tvTitle, viewCircleIndicator, viewPager2, vlcLink);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if every view up to view_pager is found but vlc_link is not, id is
        // R.id.vlc_link and the message names it.
        throw new NullPointerException("Missing required view with ID: "
                .concat(v.getResources().getResourceName(id)));
    }

    /**
     * Direct construction applies no checks; only root is annotated non-null.
     */
    public SplitCameraListBinding(@NonNull ConstraintLayout root, LinearLayout footerLayout,
                                   LinearLayout rootLayout, TabLayout tabLayout,
                                   TextView tvDisclaimer,
                                   TextView tvTitle, CircleIndicator3 viewCircleIndicator,
                                   ViewPager2 viewPager2, TextView vlcLinkSl) {
        this.root = root;
        this.footerLayout = footerLayout;
        this.tabLayout = tabLayout;
        this.disclaimer = tvDisclaimer;
        this.headerView = rootLayout;
        this.circleIndicator = viewCircleIndicator;
        this.viewPager = viewPager2;
        this.vlcLink = vlcLinkSl;
    }
}
