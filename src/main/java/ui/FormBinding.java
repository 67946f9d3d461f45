package ui;

import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds a form with two text inputs, each wrapped in its own input layout.
 */
public final class FormBinding {
    public final NestedScrollView root;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputLayout firstInputLayout;
    public final Button button;
    public final TextView text;
    public final TextInputLayout secondInputLayout;

    /**
     * The arguments are interleaved: both inputs come first, then firstInputLayout, and
     * secondInputLayout comes last, after button and text.
     */
    public FormBinding(NestedScrollView root, TextInputEditText firstInput, TextInputEditText secondInput,
            TextInputLayout firstInputLayout, Button button, TextView text, TextInputLayout secondInputLayout) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.firstInputLayout = firstInputLayout;
        this.button = button;
        this.text = text;
        this.secondInputLayout = secondInputLayout;
    }
}
