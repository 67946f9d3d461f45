package video;

/**
 * Receiver of a call's video that can ask for it to stop.
 */
public interface StreamSink {
    void requestVideoStop();
}
