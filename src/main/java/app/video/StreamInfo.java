/*
 * Describes a stream's width, height, frame rate and codec type. toString prints the codec type by
 * name through ActionCodes.codecTypeName for log lines such as VideoStream's.
 */
package app.video;

import codes.ActionCodes;

public class StreamInfo {
    public final int width;
    public final int height;
    public final int fps;
    public final int codecType;

    public StreamInfo(int width, int height, int fps, int codecType) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.codecType = codecType;
    }

    @Override
    public String toString() {
        return "width: " + width + " height: " + height + " fps: " + fps + " codecType: " + ActionCodes.codecTypeName(codecType);
    }
}
