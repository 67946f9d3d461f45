/*
 * Wraps ExternalUICallActivity's screen-update methods in a Runnable, so that a call state change
 * can be applied later to the held activity. The kind set at construction selects one of thirteen
 * methods. They cover incoming, connecting, ringing, connected, ended and failed calls, door
 * opening, video and audio start and stop, mute changes, and closing the screen.
 */
package app.intercom;

import com.jalletia.resi_intercom.ui.main.view.ExternalUICallActivity;

public final class ExternalUICallRunnable implements Runnable {
    public final int kind;
    public final ExternalUICallActivity activity;

    public ExternalUICallRunnable(ExternalUICallActivity externalUICallActivity, int i2) {
        kind = i2;
        activity = externalUICallActivity;
    }

    @Override
    public final void run() {
        int i2 = kind;
        // The chain tests kinds 0 through 11 in order. Kind 12, and any value outside that range
        // including negatives, closes the call screen, so a wrong kind closes the screen instead
        // of throwing.
        if (i2 == 0) {
            ExternalUICallActivity.showIncomingCall(this.activity);
        } else if (i2 == 1) {
            ExternalUICallActivity.showCallConnected(this.activity);
        } else if (i2 == 2) {
            ExternalUICallActivity.showCallEnded(this.activity);
        } else if (i2 == 3) {
            ExternalUICallActivity.showCallFailed(this.activity);
        } else if (i2 == 4) {
            ExternalUICallActivity.showDoorOpened(this.activity);
        } else if (i2 == 5) {
            ExternalUICallActivity.showVideoStarted(this.activity);
        } else if (i2 == 6) {
            ExternalUICallActivity.showVideoStopped(this.activity);
        } else if (i2 == 7) {
            ExternalUICallActivity.showAudioStarted(this.activity);
        } else if (i2 == 8) {
            ExternalUICallActivity.showAudioStopped(this.activity);
        } else if (i2 == 9) {
            ExternalUICallActivity.showMuteChanged(this.activity);
        } else if (i2 == 10) {
            ExternalUICallActivity.showConnecting(this.activity);
        } else if (i2 == 11) {
            ExternalUICallActivity.showRinging(this.activity);
        } else {
            ExternalUICallActivity.closeCallScreen(this.activity);
        }
    }
}
