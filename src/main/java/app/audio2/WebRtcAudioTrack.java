/*
 * Plays received audio on a dedicated high-priority thread. AudioTrackThread starts audioTrack and
 * then, in a loop, polls the callback and pulls one packet for the callback's stream from the
 * engine connection. It resamples each packet from playbackRate to sampleRate and writes it to the
 * track. When keepAlive becomes false, it stops and flushes the track. audioTrack and byteBuffer
 * are assigned outside this class and must exist before the thread starts.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Process;
import android.util.Log;

import app.audio.BitReader;
import codes.ActionCodes;
import app.dsp.Resampler;
import stream.AudioCallback;
import engine.EngineConnection;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class WebRtcAudioTrack {
    private static final String TAG = "WebRtcAudioTrack";

    public ByteBuffer byteBuffer;

    public byte[] emptyBytes;
    public AudioTrack audioTrack = null;
    public AudioTrackThread audioThread = null;
    public final AudioCallback callback;

    public int sampleRate;
    public int playbackRate;

    public WebRtcAudioTrack(Context context, AudioCallback callback) {
        Log.d(TAG, "ctor" + ThreadInfo.describe());

        this.callback = callback;

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Rate of the packets taken from the engine; they are resampled to sampleRate before being
        // written.
        playbackRate = 8000;
        sampleRate = 16000;

    }

    public class AudioTrackThread extends Thread {
        /**
         * Volatile so another thread can end playback; the loop also clears it itself on
         * ERROR_INVALID_OPERATION.
         */
        public volatile boolean keepAlive = true;
        public Resampler resampler = new Resampler(4);

        public AudioTrackThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            Log.d(TAG, "AudioTrackThread" + ThreadInfo.describe());

            try {
                // If play throws, run returns at once, and the track is neither stopped nor
                // flushed here.
                audioTrack.play();
                assertTrue(audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING);
            } catch (IllegalStateException e) {
                Log.e(TAG, "AudioTrack.play failed: " + e.getMessage());
                return;
            }

            int sizeInBytes = byteBuffer.capacity();


            while (keepAlive) {
                // When the callback isn't ready, the loop tries again at once, with no wait.
                if (!callback.isReady(1, 1))
                    continue;

                // One-element arrays serve as out parameters that sysGetAudioPck fills with the
                // packet's sequence number, timestamp and status.
                int[] seq = new int[1];
                int[] timestamp = new int[1];
                int[] status = new int[1];
                EngineConnection connection = callback.connection;
                short[] samples = connection.engine.sysGetAudioPck(callback.streamId, ActionCodes.codeOf(callback.streamType),
                        callback.channel, callback.format, seq, timestamp, status);
                // A packet counts only when samples came back with a zero status
                BitReader rdr = samples != null && status[0] == 0 ? new BitReader(samples, seq[0], timestamp[0]) : null;

                if (rdr == null)
                    continue;

                short[] res = resampler.process(playbackRate, sampleRate, (short[]) rdr.buffer);
                // For a short[] write, the result is the count of shorts written or a negative
                // error code. Only ERROR_INVALID_OPERATION stops the loop; other errors are logged
                // and the next packet is tried.
                int bytesWritten = audioTrack.write(res, 0, res.length);

                switch (bytesWritten) {
                    case AudioTrack.ERROR_DEAD_OBJECT:
                        Log.e(TAG, "ERROR_DEAD_OBJECT");
                        break;
                    case AudioTrack.ERROR_INVALID_OPERATION:
                        Log.e(TAG, "ERROR_INVALID_OPERATION");
                        keepAlive = false;
                        break;
                    case AudioTrack.ERROR_BAD_VALUE:
                        Log.e(TAG, "ERROR_BAD_VALUE");
                        break;
                    case AudioTrack.ERROR:
                        Log.e(TAG, "ERROR");
                        break;
                    default:
                        break;
                }

                ((Buffer) byteBuffer).rewind();
            }

            try {
                audioTrack.stop();
            } catch (IllegalStateException e) {
                Log.e(TAG, "AudioTrack.stopPlayer failed: " + e.getMessage());
            }
            // After stop, the play state must be STOPPED or AssertionError is thrown; flush then
            // discards data still queued in the track.
            assertTrue(audioTrack.getPlayState() == AudioTrack.PLAYSTATE_STOPPED);
            audioTrack.flush();
        }
    }

    public static void assertTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError("Expected condition to be true");
        }
    }

}
