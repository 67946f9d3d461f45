package audioio;

/**
 * Device models whose microphone can't be read directly during a call; their packets go through
 * a queue.
 */
public final class AudioDeviceLists {
    private AudioDeviceLists() {
    }

    public static final String[] directMicBlacklist = {};
}
