package app.call;

/**
 * Media and commands the peer of a call offers.
 */
public enum CallFeature {
    AUDIO_SRC,
    AUDIO_DST,
    VIDEO_SRC,
    OPENDOOR
}
