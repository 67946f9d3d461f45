package app.audio;

import android.content.Context;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.util.Log;

import androidx.appcompat.widget.w_2;

import app.audio2.WebRtcAudioEffects;
import app.audio2.WebRtcAudioRecord;
import app.audio2.WebRtcAudioTrack;

import stream.AudioCallback;

public class AudioController {

  /**
   * Frame sink.
   */
  public AudioCallback callback;
  /**
   * App context.
   */
  public Context context;
  /**
   * Recorder.
   */
  public WebRtcAudioRecord recorder = null;
  /**
   * Player.
   */
  public WebRtcAudioTrack player = null;
  /**
   * Holder of the queue consumer.
   */
  public w_2 micBridge = null;
  /**
   * Whether the device model is on the list of those that can't feed the microphone directly.
   */
  public boolean directMicBlacklisted = false;
  /**
   * Configuration.
   */
  public AudioConfig config;
  /**
   * Whether the recording was started.
   */
  public boolean recording = false;
  /**
   * Whether the playback was started.
   */
  public boolean playing = false;

  /**
   * Creates and configures the audio controller.
   *
   * @param frameSink Sink for audio frames.
   * @param context App context.
   */
  public AudioController(AudioCallback frameSink, Context context) {
    this.context = context;
    this.callback = frameSink;
    // Default settings: echo cancellation off, noise suppression on, maximum 32767, the largest
    // 16-bit sample value.
    config = new AudioConfig(false, true, 32767);
  }

  /**
   * Creates and configures the audio controller.
   *
   * @param frameSink  Sink for audio frames.
   * @param context App context.
   * @param config  Audio configuration.
   */
  public AudioController(AudioCallback frameSink, Context context, AudioConfig config) {
    this.context = context;
    this.callback = frameSink;
    this.config = config;
  }

  /**
   * Stop the recording (and if needed, the playback) threads.
   */
  public void stop() {
    // The queue consumer is stopped only while the recording flag is set.
    if (recording) {
      w_2 consumer = micBridge;
      if (consumer != null) {
        // The holder's field must hold an AudioQueueConsumer, or this cast throws
        // ClassCastException.
        AudioQueueConsumer internalConsumer = (AudioQueueConsumer)consumer.p;
        if (internalConsumer != null) {
          try {
            AudioQueueConsumer.ConsumerThread consumerThread = internalConsumer.consumerThread;
            if (consumerThread != null) {
              // Clear the flag before joining so the loop can end. The join waits at most one
              // second.
              consumerThread.running = false;
              internalConsumer.consumerThread.join(1000L);
            }
          } catch (InterruptedException e) {
            e.printStackTrace();
          } finally {
            // The reference is cleared even if the join was interrupted or timed out.
            internalConsumer.consumerThread = null;
          }
        }
      }
    }
    WebRtcAudioRecord recorder = this.recorder;
    if (recorder != null) {
      try {
        Log.d("WebRtcAudioRecord", "stopRecording");
        if (recorder.audioThread != null) {
          Log.d("WebRtcAudioRecord", "stopRecording");
          recorder.audioThread.keepAlive = false;
          WebRtcAudioRecord.AudioRecordThread recordThread = recorder.audioThread;
          Log.d("WebRtcAudioRecord", "stopThread");
          recordThread.keepAlive = false;
          recorder.audioThread.join(1000L);
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      } catch (Throwable e) {
        // Any other failure is ignored; the resources below are still released.
      }
      // Cleared even when the join timed out. The effects and AudioRecord are released after this
      // either way.
      recorder.audioThread = null;
      WebRtcAudioEffects effects = recorder.effects;
      if (effects != null) {
        effects.release();
      }
      AudioRecord audioRecord = recorder.audioRecord;
      if (audioRecord != null) {
        audioRecord.release();
        recorder.audioRecord = null;
      }
    }

    WebRtcAudioTrack player = this.player;
    if (player != null) {
      Log.d("WebRtcAudioTrack", "stopPlayout");
      WebRtcAudioTrack.AudioTrackThread trackThread = player.audioThread;
      if (trackThread != null) {
        trackThread.keepAlive = false;
        // Wait until the playback thread has ended, ignoring interruptions.
        while (trackThread.isAlive()) {
          try {
            trackThread.join(1000L);
          } catch (InterruptedException e) {
          }
        }
        // The track is released only when a playback thread existed, and only after that thread
        // has ended.
        player.audioThread = null;
        AudioTrack audioTrack = player.audioTrack;
        if (audioTrack != null) {
          audioTrack.release();
          player.audioTrack = null;
        }
      }
    }
    // Only the playback flag is reset here.
    playing = false;
  }

}
