package com.google.firebase.database.tubesock;

import websocket.LoggerImpl;
import websocket.WebSocketListener;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Writes WebSocket frames on its own thread so callers of b never block on the channel.
 */
public class a_2 {
    // receives write errors
    public WebSocketListener e;
    // channel the frames are written to
    public WritableByteChannel f;
    // frames waiting for the writer thread
    public BlockingQueue<ByteBuffer> a;
    // source of masking keys
    public final Random b = new Random();
    // set once the writer is closed
    public volatile boolean c = false;
    // set once a close frame has been queued
    public boolean d = false;
    // drains the frame queue into the channel
    public final Thread g = WebSocketListener.threadFactory.newThread(new Runnable() {
        @Override
        public void run() {
            try {
                while(!c && !Thread.interrupted()) {
                    // Blocks until a frame is queued; an interrupt here ends the thread through
                    // the InterruptedException catch.
                    ByteBuffer nextFrame = a.take();
                    f.write(nextFrame);
                }
                while(!a.isEmpty()) {
                    ByteBuffer nextFrame = a.take();
                    f.write(nextFrame);
                }
            } catch (IOException ex) {
                WebSocketException wse = new WebSocketException(
                        "IO Exception",
                         ex
                );
                // The listener hears of the write failure, and the writer thread stops after it.
                e.handleError(wse);
            } catch (InterruptedException e) {
                //interrupted
            }

        }
    });

    public a_2(
            final WebSocketListener listener,
            String host,
            int port
    ) {
        // For example, host "h" and port 80 give the thread name "hWriter-80".
        String threadName = host + "Writer-" + port;
        // fails when the shared logger is missing
        Objects.requireNonNull((LoggerImpl) WebSocketListener.logger);
        g.setName(threadName);
        this.e = listener;
        a = new LinkedBlockingQueue<ByteBuffer>();
    }

    // Builds one final frame; the payload is only written when masking.
    public final ByteBuffer a(byte opcode, boolean masking, byte[] data) throws IOException {
        int headerSize = 2; //1 for opcode, 1 for payload length
        if (masking) {
            headerSize += 4; //4 for masking key
        }
        // Worked size: a masked 200-byte payload needs 2 + 4 + 2 = 8 header bytes, so 208 in
        // total.
        if (data.length >= 126 && data.length <= 65535) {
            headerSize += 2; //2 for extended payload length
        } else if (data.length > 65535) {
            headerSize += 8; //8 for extended payload length
        }
        ByteBuffer bb = ByteBuffer.allocate(headerSize + data.length);
        // Setting bit 0x80 marks this frame as the final fragment.
        bb.put((byte) (opcode | 0x80)); //Final fragment
        if (data.length < 126) {
            if (masking) {
                // The high bit is the mask flag, and the low 7 bits carry the length.
                bb.put((byte) ((data.length & 0x7F) | 0x80));
            } else {
                bb.put((byte) (data.length & 0x7F));
            }
        } else if (data.length <= 65535) {
            if (masking) {
                bb.put((byte) (126 | 0x80));
            } else {
                bb.put((byte) 126);
            }
            // Lengths 126 to 65535 fit in 16 bits. 65535 casts to -1 but is still written as 0xFF
            // 0xFF, big-endian.
            bb.putShort((short) data.length);
        } else {
            if (masking) {
                bb.put((byte) (127 | 0x80));
            } else {
                bb.put((byte) 127);
            }
            // The high 32 bits of the 64-bit length are always zero because an array length fits
            // in an int.
            bb.putInt(0);
            bb.putInt(data.length);
        }
        if (masking) {
            byte[] mask = new byte[4];
            b.nextBytes(mask);
            bb.put(mask);
            for (int i = 0; i < data.length; i++) {
                // Each payload byte is XORed with the key byte at i % 4, so the 4-byte key
                // repeats.
                bb.put((byte) (data[i] ^ mask[i % 4]));
            }
        }
        ((Buffer) bb).flip();
        // The buffer was flipped, so it reads from 0 up to the bytes written.
        return bb;
    }

    // Queues a frame; once closed, only a first close frame (opcode 8) is accepted.
    public synchronized void b(byte opCode, boolean masking, byte[] data) throws IOException {
        ByteBuffer frame = a(opCode, masking, data);
        // The frame is built before the check, and the method is synchronized so that d and the
        // queue change together.
        if (c && (d || opCode != 8)) {
            throw new WebSocketException("Shouldn't be sending");
        } else if (opCode == 8) {
            d = true;
        }
        a.add(frame);
    }
}
