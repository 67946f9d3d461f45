package app.audio;

import android.os.Process;
import android.util.Log;

import app.actuator.AdditionalActuator;
import app.audio2.ThreadInfo;
import stream.AudioCallback;

/**
 * Takes audio buffers from a queue and passes them to the sink.
 */
public class AudioQueueConsumer {
    /**
     * Consumer thread.
     */
    public ConsumerThread consumerThread;
    /**
     * Sink.
     */
    public AudioCallback sink;

    /**
     * Creates the consumer and its thread; the thread is not started here.
     *
     */
    public AudioQueueConsumer(AdditionalActuator queue, AudioCallback sink) {
        this.sink = sink;
        this.consumerThread = new ConsumerThread("AudioQueueConsumerThread", queue);
    }

    /**
     * Thread.
     */
    public class ConsumerThread extends Thread {

        /**
         * Whether ConsumerThread is running.
         */
        public volatile boolean running = true;
        /**
         * Source queue.
         */
        public AdditionalActuator queue;

        /**
         * Creates ConsumerThread.
         * @param name Thread name.
         *
         */
        public ConsumerThread(String name, AdditionalActuator queue) {
            super(name);
            this.queue = queue;
        }

        /**
         * Thread loop.
         */
        @Override
        public void run() {
            // Urgent audio priority keeps delivery steady while other work is running.
            Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
            Log.d("AudioQueueConsumer", "AudioQueueConsumerThread" + ThreadInfo.describe());

            // running is volatile, so a stop from another thread is seen at the next check. That
            // can come after one more poll, sink call and sleep.
            while (running) {
                try {
                    short[] packet = queue.poll();
                    if (packet != null) {
                        // The whole packet is passed, with its full length as the count.
                        sink.deliver(packet, packet.length);
                    } else {
                        Log.w("AudioQueueConsumer", "Buffer empty");
                    }
                    // Sleeps 20 ms per pass, whether or not a packet was there. This paces
                    // delivery at no more than one packet per 20 ms.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupt does not end the loop. Only clearing running does.
                    e.printStackTrace();
                }
            }
        }
    }
}
