/*
 * Holds three immutable audio settings fixed at construction: two on/off flags and one integer
 * maximum value.
 */
package app.audio;

public final class AudioConfig {

    public final boolean aecEnabled;
    public final boolean nsEnabled;
    public final int maxValue;

    public AudioConfig(boolean aecEnabled, boolean nsEnabled, int maxValue) {
        this.aecEnabled = aecEnabled;
        this.nsEnabled = nsEnabled;
        this.maxValue = maxValue;
    }
}
