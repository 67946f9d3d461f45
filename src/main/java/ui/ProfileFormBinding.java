/*
 * Holds the views of a scrolling form: a card, a button, a text input with its layout, an image, a
 * list and three texts. Each view sits under two field names that the constructor points at the
 * same object.
 */
package ui;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileFormBinding {
    public final NestedScrollView root;
    public final CardView card;
    public final TextView firstText;
    public final Button button;
    public final TextInputEditText input;
    public final ImageView image;
    public final TextInputLayout inputLayout;
    public final RecyclerView list;
    public final TextView secondText;
    public final TextView thirdText;

    /** The same views under the names the scene form reads them by. */
    public final CardView btnAddAction;
    public final TextView btnDelete;
    public final Button btnReplace;
    public final TextInputEditText etName;
    public final ImageView imgScene;
    public final TextInputLayout nameLayout;
    public final RecyclerView history;
    public final TextView caption;
    public final TextView hint;

    /**
     * The LinearLayout argument is not stored. The three TextView arguments share a type, so their
     * positions alone decide which pair of names each one lands in.
     */
    public ProfileFormBinding(NestedScrollView root, CardView card, TextView firstText, Button button,
            LinearLayout layout, TextInputEditText input, ImageView image, TextInputLayout inputLayout,
            RecyclerView list, TextView secondText, TextView thirdText) {
        this.root = root;
        this.card = card;
        this.firstText = firstText;
        this.button = button;
        this.input = input;
        this.image = image;
        this.inputLayout = inputLayout;
        this.list = list;
        this.secondText = secondText;
        this.thirdText = thirdText;
        // Each alias gets the reference just stored in its generic field. For example, btnDelete
        // and firstText are the same TextView, so a listener set through one is seen through the
        // other.
        btnAddAction = card;
        btnDelete = firstText;
        btnReplace = button;
        etName = input;
        imgScene = image;
        nameLayout = inputLayout;
        history = list;
        caption = secondText;
        hint = thirdText;
    }
}
