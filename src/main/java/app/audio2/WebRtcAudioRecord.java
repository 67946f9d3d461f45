/*
 * Captures microphone audio on a dedicated high-priority thread and passes it on in resampled,
 * peak-limited chunks. The constructor fixes the input and output rates and stores the built-in
 * echo-cancel and noise-suppress preferences on a WebRtcAudioEffects. audioRecord and byteBuffer
 * are assigned outside this class, and recording must be started before AudioRecordThread runs.
 * The thread reads full buffers and joins each pair of reads. It resamples the pair from
 * sampleRate to lowSampleRate, attenuates samples above threshold, and then either queues the
 * result on the analytics actuator or delivers it through the callback.
 */
package app.audio2;

import android.content.Context;
import android.media.AudioRecord;
import android.os.Process;
import android.util.Log;

import app.actuator.AdditionalActuator;
import app.analytics.AnalyticsParams;
import app.audio.AudioConfig;
import app.dsp.Resampler;
import stream.AudioCallback;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Queue;

public class WebRtcAudioRecord {
    private static final String TAG = "WebRtcAudioRecord";

    public final Context context;
    /**
     * Every AudioRecord.read fills this buffer, and its capacity sets the chunk size: capacity/2
     * 16-bit samples. It must be assigned before the thread starts.
     */
    public ByteBuffer byteBuffer;

    public AudioRecord audioRecord = null;
    public AudioRecordThread audioThread = null;
    public AudioCallback callback;
    public WebRtcAudioEffects effects;
    public AnalyticsParams params;

    public int sampleRate;
    public int lowSampleRate;
    /**
     * Taken from AudioConfig.maxValue; the thread attenuates samples greater than this and copies
     * the rest unchanged.
     */
    public int threshold;

    /**
     * Static, so it is shared by every instance; the thread resets it to false when it starts, and
     * while it is true, full reads are discarded.
     */
    public static volatile boolean microphoneMute = false;

    public WebRtcAudioRecord(Context context, AudioCallback callback, AudioConfig conf) {
        Log.d(TAG, "ctor" + ThreadInfo.describe());

        this.context = context;
        this.callback = callback;

        // Capture rate in Hz, used as the resampler's input rate; lowSampleRate is its output
        // rate.
        sampleRate = 16000;
        lowSampleRate = 8000;

        effects = new WebRtcAudioEffects();

        enableBuiltInAEC(conf.aecEnabled);
        enableBuiltInNS(conf.nsEnabled);
        threshold = conf.maxValue;
    }

    /**
     * Stores the AEC preference only when the platform supports it. If an echo canceler already
     * exists and the request differs, the stored preference is kept and an error is logged.
     */
    private void enableBuiltInAEC(boolean enable) {
        Log.d(TAG, "enableBuiltInAEC(" + enable + ')');
        if (effects == null) {
            Log.e(TAG, "Built-in AEC is not supported on this platform");
            return;
        }
        Log.d("WebRtcAudioEffects", "setAEC(" + enable + ")");
        if (!WebRtcAudioEffects.isAecSupported()) {
            Log.w("WebRtcAudioEffects", "Platform AEC is not supported");
            effects.shouldEnableAec = false;
        } else if (effects.echoCanceler != null && enable != effects.shouldEnableAec) {
            Log.e("WebRtcAudioEffects", "Platform AEC state can't be modified while recording");
        } else {
            effects.shouldEnableAec = enable;
        }
    }

    /**
     * Same rule as enableBuiltInAEC, for the noise suppressor: an unsupported platform forces
     * false, and a change is refused once a suppressor exists.
     */
    private void enableBuiltInNS(boolean enable) {
        Log.d(TAG, "enableBuiltInNS(" + enable + ')');
        if (effects == null) {
            Log.e(TAG, "Built-in NS is not supported on this platform");
            return;
        }
        Log.d("WebRtcAudioEffects", "setNS(" + enable + ")");
        if (!WebRtcAudioEffects.isNsSupported()) {
            Log.w("WebRtcAudioEffects", "Platform NS is not supported");
            effects.shouldEnableNs = false;
        } else if (effects.noiseSuppressor != null && enable != effects.shouldEnableNs) {
            Log.e("WebRtcAudioEffects", "Platform NS state can't be modified while recording");
        } else {
            effects.shouldEnableNs = enable;
        }
    }

    public class AudioRecordThread extends Thread {
        public volatile boolean keepAlive = true;
        public AnalyticsParams analyticsParams;
        public Resampler resampler;

        public AudioRecordThread(String name, AnalyticsParams analyticsParams) {
            super(name);
            this.analyticsParams = analyticsParams;
            resampler = new Resampler(4);
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            Log.d(TAG, "AudioRecordThread" + ThreadInfo.describe());
            // The caller must start recording first; otherwise run throws AssertionError before
            // reading anything.
            assertTrue(audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING);

            short[] rem = new short[byteBuffer.capacity() / 2];
            short[] samples = new short[byteBuffer.capacity() / 2];
            boolean prev = false;
            microphoneMute = false;
            while (keepAlive) {
                int bytesRead = audioRecord.read(byteBuffer, byteBuffer.capacity());
                // Only complete buffers are processed. A short read is logged in the else branch
                // and the loop reads again, leaving the pairing state as it was.
                if (bytesRead == byteBuffer.capacity()) {
                    // A muted chunk is dropped without touching prev, so a held first chunk is
                    // later paired with the next unmuted one.
                    if(microphoneMute){
                        continue;
                    }
                    // order() changes byteBuffer itself and returns it, so the short view decodes
                    // the bytes as little-endian 16-bit samples.
                    ByteBuffer bb = byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    ShortBuffer sbuf = bb.asShortBuffer();

                    sbuf.get(samples);

                    // Chunks are processed in pairs: hold the first one until the next arrives
                    if (!prev) {
                        // A copy is needed because the next read overwrites samples.
                        rem = Arrays.copyOfRange(samples, 0, samples.length);
                        prev = true;
                    } else {
                        if (callback.isReady(2, 1)) {
                            // combined is rem followed by samples, e.g. 320 + 320 = 640 samples at
                            // sampleRate.
                            short[] combined = Arrays.copyOf(rem, rem.length + samples.length);
                            System.arraycopy(samples, 0, combined, rem.length, samples.length);

                            short[] res = resampler.process(sampleRate, lowSampleRate, combined);

                            int limit = threshold;

                            short[] res2 = new short[res.length];

                            // Attenuate samples above the threshold, the louder the stronger
                            for (int i = 0; i < res.length; i++) {
                                if (res[i] > limit) {
                                    // The gain falls linearly from 1 toward 8000/32767 as the
                                    // value nears full scale. For example, 32767 becomes about
                                    // 8000, and 16384 becomes about 10192 (factor 1 - 0.7559 * 0.5
                                    // ≈ 0.622).
                                    res2[i] = (short) Math.round(res[i] * (1 - (1 - 8000d / 32767) * Math.abs(res[i]) / 32767));
                                } else res2[i] = res[i];
                            }

                            if (analyticsParams != null) {
                                AdditionalActuator actuator = (AdditionalActuator) analyticsParams.actuator;
                                // The size check, the clear and the add happen under the
                                // actuator's lock, as one step.
                                synchronized (actuator) {
                                    // Drop the backlog once six chunks are pending
                                    if (((Queue) actuator.queue).size() == 6) {
                                        ((Queue) actuator.queue).clear();
                                        if (actuator.debug) {
                                            Log.d("Broker", "Clear buffer");
                                        }
                                    }
                                    ((Queue) actuator.queue).add(res2);
                                }
                            } else callback.deliver(res2, res2.length);
                        } else {
                            Log.d(TAG, "audio source not avaialble");
                        }
                        // prev is reset whether or not the pair was delivered, so a pair is lost
                        // when the callback isn't ready, and the next full read starts a new pair.
                        prev = false;
                    }
                } else {
                    String errorMessage = "AudioRecord.read failed: " + bytesRead;
                    Log.e(TAG, errorMessage);
                    // Only ERROR_INVALID_OPERATION ends the loop; other error codes are logged and
                    // the read is retried.
                    if (bytesRead == AudioRecord.ERROR_INVALID_OPERATION) {
                        keepAlive = false;
                    }
                }
            }

            try {
                if (audioRecord != null) {
                    audioRecord.stop();
                }
            } catch (IllegalStateException e) {
                Log.e(TAG, "AudioRecord.stopPlayer failed: " + e.getMessage());
            }
        }
    }

    /**
     * Throws even when JVM assertions are disabled, unlike the assert statement.
     */
    public static void assertTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError("Expected condition to be true");
        }
    }
}
