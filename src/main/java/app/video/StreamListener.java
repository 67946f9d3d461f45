/*
 * Gets stream info first, then frames, when driven by VideoStream.run.
 */
package app.video;

public interface StreamListener {
    void onStreamInfo(StreamInfo streamInfo);
    void onFrame(RawFrame frame);
}
