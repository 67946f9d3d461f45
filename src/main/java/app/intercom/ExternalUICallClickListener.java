/*
 * Maps clicks on the call screen's buttons to ExternalUICallActivity handlers, forwarding the
 * clicked View. Kind 0 answers, 1 hangs up and 2 opens the door; 3 and any other value go to
 * onMuteClick.
 */
package app.intercom;

import android.view.View;

import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity;

public final class ExternalUICallClickListener implements View.OnClickListener {
    public final int kind;
    public final ExternalUICallActivity activity;

    public ExternalUICallClickListener(ExternalUICallActivity externalUICallActivity, int i2) {
        kind = i2;
        activity = externalUICallActivity;
    }

    @Override
    public final void onClick(View view) {
        int i2 = kind;
        // The kind is fixed per instance, so each button needs its own listener built with its own
        // kind.
        if (i2 == 0) {
            ExternalUICallActivity.onAnswerClick(this.activity, view);
        } else if (i2 == 1) {
            ExternalUICallActivity.onHangUpClick(this.activity, view);
        } else if (i2 == 2) {
            ExternalUICallActivity.onOpenDoorClick(this.activity, view);
        } else {
            ExternalUICallActivity.onMuteClick(this.activity, view);
        }
    }
}
