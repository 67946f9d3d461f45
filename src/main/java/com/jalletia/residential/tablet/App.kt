/*
 * Application class that, each time the process returns to the foreground, reads the stored
 * background-time value from the injected SessionStore and passes it to AppMonitorService as an
 * event. The parent's own foreground handling runs first, and then this value is sent.
 */
package com.jalletia.residential.tablet

import app.event.Event
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.jalletia.residential.tablet.data.service.AppMonitorService
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import mu.KLogger
import mu.KotlinLogging
import session.SessionStore

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    lateinit var sessionStore: SessionStore

    //Add a logger, named after the enclosing class
    private val logger: KLogger = run {
        // The lambda's class name is cut at the first "Kt$" or else the first "$". For example,
        // com.jalletia.residential.tablet.App$logger$1$func$1 becomes
        // com.jalletia.residential.tablet.App, which is then used as the logger name.
        val func: () -> Unit = {}
        var name = func.javaClass.name
        if (name.contains("Kt\$")) {
            name = name.substringBefore("Kt\$")
        } else if (name.contains("\$")) {
            name = name.substringBefore("\$")
        }
        KotlinLogging.logger(name)
    }

    private fun sendMaxBgTimeToService() {
        // Any exception, including one from sessionStore not yet injected, is only logged, so the
        // lifecycle callback always returns normally.
        try {
            logger.debug { "Starting service >> sendMaxBgTimeToService() Sending background time update" }
            val backgroundTime = sessionStore.getPlainString("SessionStore.APP_BACKGROUND_TIME")
            // Event type 3 carries the maximum background time
            AppMonitorService.sendEvent(Event(3, backgroundTime), this@App)
        } catch (e: Exception) {
            logger.debug { "Failed to get max background time" }
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onEnteredForeground() {
        super.onEnteredForeground()
        sendMaxBgTimeToService()
    }
}
