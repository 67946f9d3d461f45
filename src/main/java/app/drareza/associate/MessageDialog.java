/*
 * Builds a general message dialog from its fragment arguments: an optional title, a plain or HTML
 * message, and up to three buttons labelled yes, no and cancel. newInstance packs these values
 * into a Bundle. onCreateView reads them back, fills the layout and shows only the buttons whose
 * label is non-null. onClick routes a tap to the matching listener field, or dismisses the dialog
 * when that field is unset.
 */
package app.drareza.associate;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.association.LayoutResources;
import app.association.StyleResources;
import app.association.ViewIds;

public class MessageDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The caller assigns these listeners after newInstance, because they are not part of the
     * arguments. When a listener is null, tapping its button only dismisses the dialog.
     */
    public DialogInterface.OnClickListener noListener;
    public DialogInterface.OnClickListener cancelListener;
    public DialogInterface.OnClickListener yesListener;
    /**
     * Bound in onCreateView. onClick identifies the tapped button by comparing references with
     * these fields.
     */
    public TextView yesButton;
    public TextView noButton;
    public TextView cancelButton;
    public TextView errorMessageView;
    public TextView titleView;

    public MessageDialog() {
    }

    /**
     * Pass null for yes, no or cancel to hide that button. errorMessage is parsed as HTML only
     * when isHtmlMessage is true.
     */
    public static MessageDialog newInstance(String title, String errorMessage, boolean isHtmlMessage, String yes, String no, String cancel) {
        MessageDialog mDialog = new MessageDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("errormsg", errorMessage);
        args.putBoolean("isHtmlMessage", isHtmlMessage);
        args.putString("yes", yes);
        args.putString("no", no);
        args.putString("cancel", cancel);
        mDialog.setArguments(args);
        return mDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // A listener is called without a dismiss, so it must close the dialog itself if needed.
        // Cancel and no both report BUTTON_NEGATIVE, so one listener shared by both can't tell
        // which button was tapped.
        if (view == yesButton && yesListener != null) {
            yesListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
        } else if (view == yesButton && yesListener == null) {
            dismiss();
        } else if (view == cancelButton && cancelListener != null) {
            cancelListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
        } else if (view == cancelButton && cancelListener == null) {
            dismiss();
        } else if (view == noButton && noListener != null) {
            noListener.onClick(getDialog(), DialogInterface.BUTTON_NEGATIVE);
        } else if (view == noButton && noListener == null) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, StyleResources.AppTheme_Dialog_NoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.my_dialog_layout, container, false);
        yesButton = (TextView) view.findViewById(ViewIds.tvDialogOk);
        noButton = (TextView) view.findViewById(ViewIds.tvDialogNo);
        cancelButton = (TextView) view.findViewById(ViewIds.tvDialogCancel);
        titleView = (TextView) view.findViewById(ViewIds.tvDialogTitle);
        errorMessageView = (TextView) view.findViewById(ViewIds.tvErrorMsg);

        // Arguments are read without a null check, so this dialog must be created through
        // newInstance.
        Bundle bun = getArguments();
        if (bun.getString("title") != null) {
            titleView.setText(bun.getString("title"));
            // The title is shown upper-cased. With no title argument, the layout's own title text
            // stays.
            titleView.setAllCaps(true);
        }
        // LinkMovementMethod makes links in the HTML message tappable.
        if (bun.getBoolean("isHtmlMessage")) {
            String errormsg = bun.getString("errormsg");
            errorMessageView.setText(Html.fromHtml(errormsg));
            errorMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            errorMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            String errormsg = bun.getString("errormsg");
            errorMessageView.setText(errormsg);
        }
        // A click listener is attached only to buttons that have a label; hidden buttons get none.
        if (bun.getString("yes") != null) {
            yesButton.setOnClickListener(this);
            yesButton.setVisibility(View.VISIBLE);
            yesButton.setText(bun.getString("yes"));
        } else {
            yesButton.setVisibility(View.GONE);
        }
        if (bun.getString("no") != null) {
            noButton.setOnClickListener(this);
            noButton.setVisibility(View.VISIBLE);
            noButton.setText(bun.getString("no"));
        } else {
            noButton.setVisibility(View.GONE);
        }
        if (bun.getString("cancel") != null) {
            cancelButton.setOnClickListener(this);
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(bun.getString("cancel"));
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // getDialog() is used without a null check, so this fragment must be shown as a dialog,
        // not embedded in a layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike DrarezaProcessDialog, this dialog closes on a touch outside it.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
