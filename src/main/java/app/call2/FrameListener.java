/*
 * Callback that receives one video frame as raw bytes, together with its width, height and an int
 * color argument.
 */
package app.call2;

public interface FrameListener {
  void onFrameReceived(byte[] frame, int frameWidth, int frameHeight, int color);
}
