package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import android.widget.TextView;

/**
 * View binding of layout dialog_message. The field names are the ones MessageDialogFragment reads:
 * a root, b btnCardView, c et_input_text, d tvCancel, e tvMessage, f tvOK, g tvTitle, h viewDeli.
 */
public final class DialogMessageBinding {
    public final FrameLayout a;
    public final CardView b;
    public final AppCompatEditText c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final View h;

    public DialogMessageBinding(FrameLayout a, CardView b, AppCompatEditText c, TextView d, TextView e, TextView f,
            TextView g, View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
