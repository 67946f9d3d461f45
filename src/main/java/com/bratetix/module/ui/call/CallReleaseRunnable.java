/*
 * Fills in the end-of-call screen of a CallActivity for one release reason.
 * CallActivity.onCallRelease builds it and passes it to runOnUiThread, because it changes views
 * directly. It hides the video and the call controls and leaves only the close button. It then
 * shows the end-call layout with an icon and a message chosen from the reason.
 */
package com.bratetix.module.ui.call;

import android.view.View;

import app.call2.CallReleaseReason;
import app.module.DrawableIds;
import app.module.StringRes;

public class CallReleaseRunnable implements Runnable {

    private final CallActivity activity;
    private final CallReleaseReason reason;

    public CallReleaseRunnable(CallActivity activity, CallReleaseReason reason) {
        this.activity = activity;
        this.reason = reason;
    }

    /**
     * Relies on the view fields that CallActivity assigns in onCreate being set before the
     * runnable runs.
     */
    @Override
    public void run() {
        activity.loadingSpinner.setVisibility(View.GONE);
        activity.videoImageView.setVisibility(View.GONE);
        activity.videoSurfaceView.setVisibility(View.GONE);
        activity.videoStealButton.setVisibility(View.GONE);
        activity.answerButton.setVisibility(View.GONE);
        activity.micButton.setVisibility(View.GONE);
        // Close stays visible so the user can leave: CallActivity.release finishes at once if a
        // delayed finish is pending, or otherwise sends endCall.
        activity.closeButton.setVisibility(View.VISIBLE);
        activity.openDoorButton.setVisibility(View.GONE);
        activity.endCallNotifLayout.setVisibility(View.VISIBLE);
        activity.endCallImage.setVisibility(View.VISIBLE);
        activity.endCallMessage.setVisibility(View.VISIBLE);

        String message;
        switch(reason){

            // Default shares the normal branch, so any reason not listed below gets the generic
            // ended icon and text.
            case CALL_RELEASE_NORMAL:
            default:
                activity.endCallImage.setImageResource(DrawableIds.call_ended);
                message = activity.getString(StringRes.call_end);
                activity.endCallMessage.setText(message);
                break;

            case CALL_RELEASE_REJECTED:
                activity.endCallImage.setImageResource(DrawableIds.call_noanswer);
                message = activity.getString(StringRes.call_refused);
                activity.endCallMessage.setText(message);
                break;

            case CALL_RELEASE_SYSTEM_BUSY:
                activity.endCallImage.setImageResource(DrawableIds.call_busy);
                message = activity.getString(StringRes.call_occupy);
                activity.endCallMessage.setText(message);
                break;

            case CALL_RELEASE_DIVERTED:
                activity.endCallImage.setImageResource(DrawableIds.call_diverted);
                message = activity.getString(StringRes.call_outgoing);
                activity.endCallMessage.setText(message);
                break;

            // Uses the same icon as a normal end but its own message.
            case CALL_RELEASE_NOT_SELECTED:
                activity.endCallImage.setImageResource(DrawableIds.call_ended);
                message = activity.getString(StringRes.call_not_selected);
                activity.endCallMessage.setText(message);
                break;
        }

    }




}
