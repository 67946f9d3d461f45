package app.audio2;

/**
 * Names the current thread for the audio logs.
 */
public final class ThreadInfo {
    private ThreadInfo() {
    }

    public static String describe() {
        Thread thread = Thread.currentThread();
        return "@[name=" + thread.getName() + ", id=" + thread.getId() + "]";
    }
}
