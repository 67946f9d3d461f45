package core

import android.os.Handler
import android.os.Looper

/**
 * The app's main-thread handler, for work delayed on the UI thread.
 */
class AppContainer private constructor() {
    val handlerWrapper: Handler = Handler(Looper.getMainLooper())

    companion object {
        private val instance by lazy { AppContainer() }

        @JvmStatic
        fun get(): AppContainer = instance
    }
}
