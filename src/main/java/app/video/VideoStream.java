/*
 * Polls a source on its own thread. Until a usable stream description arrives, it keeps reading
 * stream info. After that it waits for data and reads frames, passing each valid frame to the
 * listener. The loop runs while running is true and sleeps one millisecond on each pass. It ends
 * when running is set false or when the thread is interrupted.
 */
package app.video;

import android.util.Log;

import stream.AudioCallback;

public class VideoStream implements Runnable {
    /**
     * Volatile, so a false written by another thread is seen by the loop.
     */
    public volatile boolean running ;

    public boolean streamInfoReceived;
    public boolean software;

    public StreamListener listener;
    public AudioCallback source;

    public VideoStream(AudioCallback source, StreamListener listener, boolean software) {
        // Set here, not when the thread starts, so a stop requested before run begins is kept.
        this.running = true;
        this.source = source;
        this.listener = listener;
        this.software = software;
        this.streamInfoReceived = false;
    }

    /**
     * Marks the info as received, so later passes read frames instead of stream info.
     */
    public final void reportStreamInfo(StreamInfo streamInfo){
        Log.i("VideoStream", "Use: " + (this.software ? " software decoder": "hardware decoder") + " detected stream info: " + streamInfo);
        this.streamInfoReceived = true;
        if (this.listener != null)
            this.listener.onStreamInfo(streamInfo);
    }

    @Override
    public void run() {
        try {
            while (this.running) {
                if (this.streamInfoReceived) {
                    // A false result from waitForData clears running, so the loop ends after this
                    // pass.
                    if (!this.source.waitForData(1, 2)) {
                        Log.i("VideoStream", "native video stream has been terminated");
                        this.running = false;
                    }
                    RawFrame frame = this.source.readFrame(this.software);
                    // Null reads and frames with zero or negative length, width or height are
                    // dropped without notice.
                    if (frame != null && frame.length > 0 && frame.height > 0 && frame.width > 0) {
                        if (this.listener != null)
                            this.listener.onFrame(frame);
                    }
                } else {
                    StreamInfo streamInfo = this.source.readStreamInfo();
                    // Info without positive width and height is ignored, and it is read again on
                    // the next pass.
                    if (streamInfo != null && streamInfo.width > 0 && streamInfo.height > 0) {
                        // Codec type 6 is never reported; type 1 is reported only once a frame rate is known.
                        if( streamInfo.codecType != 6 ){
                            if( streamInfo.codecType != 1 ) {
                                reportStreamInfo(streamInfo);
                            } else if( streamInfo.fps > 0){
                                reportStreamInfo(streamInfo);
                            }
                        }
                    }
                }
                // Sleeping keeps the poll from spinning, and an interrupt during the sleep ends
                // the loop through the catch below.
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            Log.i("VideoStream", "thread interrupted " + e.getMessage());
        }
        Log.i("VideoStream", "Video Stream terminated!");
    }
}
