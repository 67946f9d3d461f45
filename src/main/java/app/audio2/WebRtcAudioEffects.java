/*
 * Holds the platform echo canceller and noise suppressor for one capture session. Static checks
 * report whether the device offers each effect. release frees whichever effects exist and nulls
 * them, so a second call does nothing.
 */
package app.audio2;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.NoiseSuppressor;

/**
 * The platform's echo canceller and noise suppressor on the capture session.
 */
public class WebRtcAudioEffects {
    /** Effects of the device, once queried. */
    public static AudioEffect.Descriptor[] cachedEffects;

    /**
     * Null until an effect is set on the session, and again after release.
     */
    public AcousticEchoCanceler echoCanceler;
    public NoiseSuppressor noiseSuppressor;
    public boolean shouldEnableAec;
    public boolean shouldEnableNs;

    /**
     * Asks the platform whether the device has the effect at all; no session is needed.
     */
    public static boolean isAecSupported() {
        return AcousticEchoCanceler.isAvailable();
    }

    public static boolean isNsSupported() {
        return NoiseSuppressor.isAvailable();
    }

    public static boolean canUseAec() {
        return isAecSupported();
    }

    public static boolean canUseNs() {
        return isNsSupported();
    }

    public void release() {
        if (echoCanceler != null) {
            echoCanceler.release();
            echoCanceler = null;
        }
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
    }
}
