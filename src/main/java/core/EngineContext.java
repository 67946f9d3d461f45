package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Worker threads of the intercom module. executorService runs tasks one after another in the order
 * they were queued (connect and disconnect requests); executor is a pool of the given size for tasks
 * that wait on each other (a connect step waiting for the engine start, the tunnel or the chain).
 */
public class EngineContext {
    public final ExecutorService executorService;
    public final ExecutorService executor;

    public EngineContext(int threads) {
        this.executorService = Executors.newSingleThreadExecutor();
        this.executor = Executors.newFixedThreadPool(threads);
    }
}
