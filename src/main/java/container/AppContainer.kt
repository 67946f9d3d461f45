package container

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * App-wide holder of delayed main-thread work and a background executor. Callers reach it as
 * AppContainer.instance, instance(), getInstance() or get(); handler, handlerWrapper and scheduler
 * are one main-thread handler, timer is a separate one that cancel() clears on its own.
 */
class AppContainer private constructor() {

    /** Runs tasks on the main thread after a delay. */
    class MainThreadHandler {
        val handler = Handler(Looper.getMainLooper())

        fun postDelayed(task: Runnable, delayMillis: Long) = handler.postDelayed(task, delayMillis)

        fun schedule(task: Runnable, delayMillis: Long) = postDelayed(task, delayMillis)

        fun removeCallbacks(task: Runnable) = handler.removeCallbacks(task)

        /** Drops every task still pending on this handler. */
        fun cancel() = handler.removeCallbacksAndMessages(null)
    }

    val handler = MainThreadHandler()
    val handlerWrapper get() = handler
    val scheduler get() = handler
    val timer = MainThreadHandler()
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        private val INSTANCE by lazy { AppContainer() }

        val instance: AppContainer @JvmName("instanceProperty") get() = INSTANCE

        @JvmStatic
        fun instance(): AppContainer = INSTANCE

        @JvmStatic
        fun getInstance(): AppContainer = INSTANCE

        @JvmStatic
        fun get(): AppContainer = INSTANCE
    }
}
