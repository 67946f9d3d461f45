/*
 * Decodes camera frames with ZXing on a dedicated background thread and hands each found result to
 * a callback. Frames pass to the thread through the single pendingFrame slot, guarded by lock, and
 * the thread waits on that lock while the slot is empty. Each phase is stored in state and
 * reported to the owner through updateState, and the owner's reply to a success decides whether
 * the callback runs. Interrupting the thread while it waits ends the loop.
 */
package com.budiyev.android.codescanner;

import android.os.Process;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import results.DecodeResult;

import app.support.MultiCallback;

public final class FrameDecoder {
    static final int STATE_DECODER_AWAIT = 1;
    static final int STATE_DECODING = 2;
    static final int STATE_DECODER_DECODE = 3;
    static final int STATE_SUCCESS = 4;
    static final int STATE_DECODER_STOP = 5;

    public final Object lock = new Object();
    public final MultiFormatReader reader = new MultiFormatReader();
    public final DecoderOwner owner;
    public final DecoderThread decoderThread;

    public volatile MultiCallback callback;
    /**
     * Single-slot handoff that holds at most one frame; the decoder thread reads and clears it
     * under lock.
     */
    public volatile DecodeTask pendingFrame;
    public volatile int state;

    public FrameDecoder(DecoderOwner owner, List<BarcodeFormat> formats, MultiCallback callback) {
        // The thread is created but not started here.
        decoderThread = new DecoderThread();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        reader.setHints(hints);
        this.callback = callback;
        this.owner = owner;
        state = STATE_DECODER_AWAIT;
    }

    /**
     * Stores the new state before asking the owner; the owner's boolean reply matters only for
     * STATE_SUCCESS, where it gates the callback.
     */
    public static boolean updateState(FrameDecoder decoder, int state) {
        decoder.state = state;
        return decoder.owner.onStateUpdate(state);
    }

    public interface DecoderOwner {
        boolean onStateUpdate(int state);
    }

    public final class DecoderThread extends Thread {
        public DecoderThread() {
            super("cs-decoder");
        }

        @Override
        public void run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            for (; ; ) {
                // Each outer pass, including the one after a failed or empty decode, starts in the
                // decoding state.
                updateState(FrameDecoder.this, STATE_DECODING);
                DecodeResult result;
                try {
                    for (; ; ) {
                        DecodeTask frame;
                        synchronized (lock) {
                            frame = pendingFrame;
                            // With no frame, it waits for a notify on lock and then rechecks.
                            // Interruption during the wait is the only exit and ends in the stop
                            // state.
                            if (frame == null) {
                                try {
                                    lock.wait();
                                } catch (InterruptedException ignored) {
                                    updateState(FrameDecoder.this, STATE_DECODER_STOP);
                                    return;
                                }
                                continue;
                            }
                            pendingFrame = null;
                        }
                        updateState(FrameDecoder.this, STATE_DECODER_DECODE);
                        // Decoding runs outside the lock, so a new frame can be stored while this
                        // one is processed.
                        result = frame.decode(reader);
                        break;
                    }
                } catch (ReaderException ignored) {
                    // A ReaderException means no code was found in this frame; the loop goes back
                    // for the next one.
                    continue;
                }
                if (result != null) {
                    // Discards any frame stored during decoding, so a success is not followed by
                    // decoding a stale frame.
                    pendingFrame = null;
                    if (updateState(FrameDecoder.this, STATE_SUCCESS)) {
                        // The volatile callback is read once into a local, so a concurrent change
                        // to null cannot be hit between the check and the call.
                        MultiCallback c = callback;
                        if (c != null) {
                            c.onScanResult(result);
                        }
                    }
                }
            }
        }
    }
}
