package app.actuator;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Queue of microphone packets between the capture thread and the thread that sends them.
 */
public class AdditionalActuator {
    public final Queue<short[]> queue = new LinkedList<>();
    public boolean debug;

    public synchronized short[] poll() {
        return queue.poll();
    }
}
