/*
 * Holds direct references to the views of a control panel layout, so callers can reach each
 * toggle, button, text and the slider without looking views up by id. The single constructor
 * copies its arguments into public final fields, so each reference is fixed once the binding is
 * built.
 */
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding keeps no state of its own. Reading a field gives the live view, so changing its text
 * or checked state changes what the screen shows.
 */
public final class ControlPanelBinding {
    public final ConstraintLayout root;
    public final LinearLayout firstLinearLayout;
    public final ImageButton firstImageButton;
    public final Button button;
    /**
     * The seven toggles differ only by their ordinal names. Which on-screen control each one holds
     * depends on the argument position the caller uses.
     */
    public final ToggleButton firstToggle;
    public final ToggleButton secondToggle;
    public final ToggleButton thirdToggle;
    public final ToggleButton fourthToggle;
    public final ToggleButton fifthToggle;
    public final ToggleButton sixthToggle;
    public final ToggleButton seventhToggle;
    public final TextView firstText;
    public final ImageButton secondImageButton;
    public final ImageButton thirdImageButton;
    public final ImageButton fourthImageButton;
    public final ImageButton fifthImageButton;
    public final LinearLayout secondLinearLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final LinearLayout thirdLinearLayout;
    public final LinearLayout fourthLinearLayout;
    public final LinearLayout fifthLinearLayout;
    public final ConstraintLayout firstInnerLayout;
    public final TextView secondText;
    public final ConstraintLayout secondInnerLayout;
    /**
     * The slider and edit field store no value in the binding. Their current progress or text must
     * be read from the view itself.
     */
    public final SeekBar seekBar;
    public final TextView thirdText;
    public final TextView fourthText;
    public final EditText editText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;

    /**
     * Arguments are positional, and many share a type: seven ToggleButtons, eight TextViews, five
     * ImageButtons, four ImageViews and five LinearLayouts. Swapping two of the same type still
     * compiles but binds the wrong view. The View argument between firstInnerLayout and secondText
     * must still be passed in its place to keep the later arguments aligned.
     */
    public ControlPanelBinding(ConstraintLayout root, LinearLayout firstLinearLayout, ImageButton firstImageButton,
            Button button, ToggleButton firstToggle, ToggleButton secondToggle, ToggleButton thirdToggle,
            ToggleButton fourthToggle, ToggleButton fifthToggle, ToggleButton sixthToggle, ToggleButton seventhToggle,
            TextView firstText, ImageButton secondImageButton, ImageButton thirdImageButton,
            ImageButton fourthImageButton, ImageButton fifthImageButton, LinearLayout secondLinearLayout,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
            LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout, LinearLayout fifthLinearLayout,
            ConstraintLayout firstInnerLayout, View view, TextView secondText, ConstraintLayout secondInnerLayout,
            SeekBar seekBar, TextView thirdText, TextView fourthText, EditText editText, TextView fifthText,
            TextView sixthText, TextView seventhText, TextView eighthText) {
        // No argument is checked for null. A null passed here stays null in its field and fails
        // only when a caller dereferences it.
        this.root = root;
        this.firstLinearLayout = firstLinearLayout;
        this.firstImageButton = firstImageButton;
        this.button = button;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.fourthToggle = fourthToggle;
        this.fifthToggle = fifthToggle;
        this.sixthToggle = sixthToggle;
        this.seventhToggle = seventhToggle;
        this.firstText = firstText;
        this.secondImageButton = secondImageButton;
        this.thirdImageButton = thirdImageButton;
        this.fourthImageButton = fourthImageButton;
        this.fifthImageButton = fifthImageButton;
        this.secondLinearLayout = secondLinearLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.thirdLinearLayout = thirdLinearLayout;
        this.fourthLinearLayout = fourthLinearLayout;
        this.fifthLinearLayout = fifthLinearLayout;
        this.firstInnerLayout = firstInnerLayout;
        this.secondText = secondText;
        this.secondInnerLayout = secondInnerLayout;
        this.seekBar = seekBar;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.editText = editText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
    }
}
