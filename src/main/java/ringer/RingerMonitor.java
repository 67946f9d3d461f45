/*
 * startRinging sets ringing and calls play, which creates the default ringtone once and then plays
 * or stops it to match the ringer mode. When ringerModeReceiver gets a broadcast while ringing is
 * set, it runs play again, so the sound follows mode changes. The ringing flag and the ringtone
 * are changed under the instance lock.
 */
package ringer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * Rings for an incoming call while the phone's ringer is on, and stops or resumes when the ringer
 * mode changes.
 */
public class RingerMonitor {
    public final Context context;
    public boolean ringing;
    public Object listener;
    public Ringtone ringtone;

    public final BroadcastReceiver ringerModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Taking the monitor's lock keeps the check of ringing and the call to play from
            // interleaving with startRinging or stopRinging.
            synchronized (RingerMonitor.this) {
                if (ringing) {
                    play();
                }
            }
        }
    };

    public RingerMonitor(Context context) {
        this.context = context;
    }

    private void play() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager counts as ringer on. Any mode other than normal, such as silent
        // or vibrate, stops the sound.
        boolean ringerOn = audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        // The ringtone is reused, so a later stop or replay acts on the same instance. stop()
        // clears it, so the next start creates a fresh one.
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        }
        if (ringtone == null) {
            return;
        }
        // The isPlaying check keeps a repeated broadcast from restarting a tone that is already
        // sounding.
        if (ringerOn && !ringtone.isPlaying()) {
            ringtone.play();
        } else if (!ringerOn) {
            ringtone.stop();
        }
    }

    public synchronized void startRinging() {
        ringing = true;
        play();
    }

    public synchronized void stopRinging() {
        ringing = false;
        if (ringtone != null) {
            ringtone.stop();
        }
    }

    public void stop() {
        stopRinging();
        ringtone = null;
    }
}
