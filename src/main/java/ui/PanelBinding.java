/*
 * One binding class serves five different panel and list-item layouts, and each constructor
 * records a variant number from 0 to 4. Slots whose view type differs between layouts are typed
 * Object. The named getters cast those slots back to View, so callers read getIcon, getTitle and
 * the rest without knowing which layout was bound. getRoot uses the variant to pick the outermost
 * view.
 */
package ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PanelBinding {
    // Which of the layouts sharing this binding was bound.
    public final int variant;
    public final LinearLayout linearLayout;
    /**
     * Typed Object because variants 0, 2, 3 and 4 store an ImageButton here and variant 1 stores a
     * CheckBox.
     */
    public final Object button;
    /**
     * Holds the root CoordinatorLayout in variant 0 and the root CardView in variant 3. It holds
     * an ImageView in variants 2 and 4 and a LinearLayout in variant 1.
     */
    public final Object container;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Holds a RecyclerView in variants 0 and 4, a ConstraintLayout in variant 3 and an ImageView
     * in variants 1 and 2.
     */
    public final Object contentView;
    public final Object extraView;

    /**
     * Variant 2. Overload resolution separates it from the variant 4 constructor, which shares the
     * first three parameter types, by the fourth parameter: a TextView here and a RecyclerView
     * there.
     */
    public PanelBinding(LinearLayout linearLayout, ImageButton button, ImageView container, TextView firstText,
            TextView secondText, ImageView contentView, View extraView) {
        variant = 2;
        this.linearLayout = linearLayout;
        this.button = button;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.contentView = contentView;
        this.extraView = extraView;
    }

    /**
     * Variants 0 and 3 return their container, the CoordinatorLayout or CardView at the layout's
     * root; the others return linearLayout.
     */
    public View getRoot() {
        switch (variant) {
            case 0:
            case 3:
                // Every constructor stores a View subclass in container, so this cast succeeds for
                // any object built here. For variant 3 it returns the CardView.
                return (View) container;
            default:
                return linearLayout;
        }
    }

    /**
     * The names the lists read the views by: the icon is the container slot, title and subtitle the
     * two texts, the action button the button, the divider the extra view and the badge the content
     * view.
     */
    public View getIcon() {
        return (View) container;
    }

    public TextView getTitle() {
        return firstText;
    }

    public TextView getSubtitle() {
        return secondText;
    }

    public View getActionButton() {
        return (View) button;
    }

    public View getDivider() {
        return (View) extraView;
    }

    public View getBadge() {
        return (View) contentView;
    }

    /**
     * Variant 1: the CheckBox fills the button slot and a LinearLayout fills the container slot.
     * So getActionButton returns the CheckBox and getIcon returns that LinearLayout.
     */
    public PanelBinding(LinearLayout linearLayout, LinearLayout container, TextView firstText, CheckBox button,
            TextView secondText, ImageView contentView, View extraView) {
        variant = 1;
        this.linearLayout = linearLayout;
        this.container = container;
        this.firstText = firstText;
        this.button = button;
        this.secondText = secondText;
        this.contentView = contentView;
        this.extraView = extraView;
    }

    /**
     * Variant 0: the CoordinatorLayout is both the container and, through getRoot, the root. Here
     * linearLayout is an inner view.
     */
    public PanelBinding(CoordinatorLayout container, ImageButton button, LinearLayout linearLayout,
            RecyclerView contentView, TextView firstText, TextView secondText, TextView extraView) {
        variant = 0;
        this.container = container;
        this.button = button;
        this.linearLayout = linearLayout;
        this.contentView = contentView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.extraView = extraView;
    }

    public PanelBinding(LinearLayout linearLayout, ImageButton button, ImageView container, RecyclerView contentView,
            TextView firstText, TextView secondText, TextView extraView) {
        variant = 4;
        this.linearLayout = linearLayout;
        this.button = button;
        this.container = container;
        this.contentView = contentView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.extraView = extraView;
    }

    /**
     * Variant 3: the CardView is returned by both getRoot and getIcon.
     */
    public PanelBinding(CardView container, TextView firstText, TextView secondText, ImageButton button,
            LinearLayout linearLayout, ConstraintLayout contentView, TextView extraView) {
        variant = 3;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.button = button;
        this.linearLayout = linearLayout;
        this.contentView = contentView;
        this.extraView = extraView;
    }
}
