/*
 * Holds the views of a scrolling detail form as public final fields set once by the constructor: a
 * text input inside its TextInputLayout, a container, a list and four texts.
 */
package ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DetailFormBinding {
    public final NestedScrollView root;
    public final TextView firstText;
    public final TextInputEditText input;
    public final ConstraintLayout container;
    public final TextInputLayout inputLayout;
    public final RecyclerView list;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * The LinearLayout argument is not stored, but it must be passed third to keep the later
     * arguments aligned. The four TextView arguments share a type, so their order alone decides
     * firstText through fourthText.
     */
    public DetailFormBinding(NestedScrollView root, TextView firstText, LinearLayout layout, TextInputEditText input,
            ConstraintLayout container, TextInputLayout inputLayout, RecyclerView list, TextView secondText,
            TextView thirdText, TextView fourthText) {
        this.root = root;
        this.firstText = firstText;
        this.input = input;
        this.container = container;
        this.inputLayout = inputLayout;
        this.list = list;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
