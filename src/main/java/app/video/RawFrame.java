/*
 * Holds one frame's bytes, width, height and length; VideoStream forwards a frame only when all
 * three numbers are positive.
 */
package app.video;

public class RawFrame {
    public final byte[] data;
    public final int width;
    public final int height;
    public final int length;

    public RawFrame(byte[] data, int width, int height, int length) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.length = length;
    }
}
