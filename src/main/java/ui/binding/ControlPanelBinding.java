package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Holds the views of the control panel as non-null final fields, set once in the constructor.
 */
public final class ControlPanelBinding {

    /**
     * rootLayout, contentLayout and footerLayout all share the ConstraintLayout type, so only
     * argument position tells them apart.
     */
    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull public final LinearLayout controlsBar;

    @NonNull public final ImageButton backButton;

    /**
     * Filled from the constructor argument named crumb, so call sites pass it under that name.
     */
    @NonNull
    public final Button actionButton;

    @NonNull public final ToggleButton shuffleToggle;

    @NonNull public final ToggleButton repeatToggle;

    @NonNull public final ToggleButton favoriteToggle;

    @NonNull public final ToggleButton muteToggle;

    @NonNull public final ToggleButton lockToggle;

    @NonNull public final ToggleButton pinToggle;

    @NonNull public final ToggleButton expandToggle;

    @NonNull public final TextView titleText;

    @NonNull public final ImageButton closeButton;

    @NonNull public final ImageButton nextButton;

    @NonNull public final ImageButton previousButton;

    @NonNull public final ImageButton menuButton;

    @NonNull public final LinearLayout headerBar;

    @NonNull public final ImageView coverImage;

    @NonNull public final ImageView thumbnailImage;

    @NonNull public final ImageView iconImage;

    @NonNull public final ImageView logoImage;

    @NonNull public final LinearLayout leftPanel;

    @NonNull public final LinearLayout centerPanel;

    @NonNull public final LinearLayout rightPanel;

    @NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull public final TextView subtitleText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;

    @NonNull public final LinearLayout progressPanel;

    @NonNull public final SeekBar progressSlider;

    @NonNull public final TextView elapsedText;

    @NonNull public final TextView durationText;

    @NonNull public final EditText searchInput;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView detailText;

    @NonNull public final TextView hintText;

    @NonNull public final TextView counterText;

    @NonNull public final TextView labelText;

    @NonNull
    public final TextView errorText;

    /**
     * Arguments are positional, and many share a type: seven ToggleButtons, five ImageButtons,
     * four ImageViews, six LinearLayouts and ten TextViews. Swapping two arguments of the same
     * type still compiles but wires a view to the wrong field. Every caller must follow this exact
     * order.
     */
    public ControlPanelBinding(
            @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @NonNull LinearLayout controlsBar,
            @NonNull ImageButton backButton,
            @NonNull Button crumb,
            @NonNull ToggleButton shuffleToggle,
            @NonNull ToggleButton repeatToggle,
            @NonNull ToggleButton favoriteToggle,
            @NonNull ToggleButton muteToggle,
            @NonNull ToggleButton lockToggle,
            @NonNull ToggleButton pinToggle,
            @NonNull ToggleButton expandToggle,
            @NonNull TextView titleText,
            @NonNull ImageButton closeButton,
            @NonNull ImageButton nextButton,
            @NonNull ImageButton previousButton,
            @NonNull ImageButton menuButton,
            @NonNull LinearLayout headerBar,
            @NonNull Guideline addAction,
            @NonNull ImageView coverImage,
            @NonNull ImageView thumbnailImage,
            @NonNull ImageView iconImage,
            @NonNull ImageView logoImage,
            @NonNull LinearLayout leftPanel,
            @NonNull LinearLayout centerPanel,
            @NonNull LinearLayout rightPanel,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            @NonNull TextView subtitleText,
            @NonNull androidx.constraintlayout.widget.ConstraintLayout footerLayout,
            @NonNull LinearLayout progressPanel,
            @NonNull SeekBar progressSlider,
            @NonNull TextView elapsedText,
            @NonNull TextView durationText,
            @NonNull EditText searchInput,
            @NonNull TextView statusText,
            @NonNull TextView detailText,
            @NonNull TextView hintText,
            @NonNull TextView counterText,
            @NonNull TextView labelText,
            @NonNull TextView errorText) {
        this.rootLayout = rootLayout;
        this.controlsBar = controlsBar;
        this.backButton = backButton;
        // The crumb argument is stored under the name actionButton.
        this.actionButton = crumb;
        this.shuffleToggle = shuffleToggle;
        this.repeatToggle = repeatToggle;
        this.favoriteToggle = favoriteToggle;
        this.muteToggle = muteToggle;
        this.lockToggle = lockToggle;
        this.pinToggle = pinToggle;
        this.expandToggle = expandToggle;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.menuButton = menuButton;
        this.headerBar = headerBar;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.progressPanel = progressPanel;
        this.progressSlider = progressSlider;
        this.elapsedText = elapsedText;
        this.durationText = durationText;
        this.searchInput = searchInput;
        this.statusText = statusText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.labelText = labelText;
        this.errorText = errorText;
    }
}
