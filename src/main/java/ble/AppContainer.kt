package ble

import android.os.Handler
import android.os.Looper

/**
 * The app's one main-thread timer: screens post delayed jobs on it (scan timeout, pairing retries)
 * and cancel them all when they close. Reached as AppContainer.instance().timer or
 * AppTimer.getInstance().scheduler.
 */
class AppContainer private constructor() {
    val timer = MainThreadTimer()
    val scheduler: MainThreadTimer get() = timer

    class MainThreadTimer {
        private val handler = Handler(Looper.getMainLooper())

        fun postDelayed(job: Runnable, delayMillis: Long): Boolean = handler.postDelayed(job, delayMillis)

        /** Drops every job not yet run. */
        fun cancelAll() = handler.removeCallbacksAndMessages(null)

        fun cancel() = cancelAll()
    }

    companion object {
        private val shared by lazy { AppContainer() }

        @JvmStatic
        fun instance(): AppContainer = shared

        @JvmStatic
        fun getInstance(): AppContainer = shared
    }
}

typealias AppTimer = AppContainer
