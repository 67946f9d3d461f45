/*
 * Groups the dialog_message views that a caller has already found, so dialog code can reach each
 * one through a named field.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import android.widget.TextView;

/**
 * View binding of layout dialog_message: its root and the views of ids btnCardView, et_input_text,
 * tvCancel, tvMessage, tvOK, tvTitle and viewDeli.
 */
public final class DialogMessageBinding {
    public final FrameLayout root;
    public final CardView btnCardView;
    public final AppCompatEditText etInputText;
    public final TextView tvCancel;
    public final TextView tvMessage;
    public final TextView tvOk;
    public final TextView tvTitle;
    public final View viewDeli;

    /**
     * Takes each view as given. Unlike the other bindings here it has no inflate or bind step, so
     * no id is checked and nothing stops an argument from being null.
     */
    public DialogMessageBinding(FrameLayout root, CardView btnCardView, AppCompatEditText etInputText, TextView tvCancel, TextView tvMessage, TextView tvOk,
            TextView tvTitle, View viewDeli) {
        this.root = root;
        this.btnCardView = btnCardView;
        this.etInputText = etInputText;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
        this.viewDeli = viewDeli;
    }
}
