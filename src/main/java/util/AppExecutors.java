package util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: background work, network calls, and the main thread (with its
 * handler, for delayed posts).
 */
public final class AppExecutors {
    public static final AppExecutors instance = new AppExecutors();

    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
    public final Executor networkIO = Executors.newFixedThreadPool(3);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor mainThread = mainHandler::post;

    public static AppExecutors getInstance() {
        return instance;
    }

    public static AppExecutors get() {
        return instance;
    }
}
