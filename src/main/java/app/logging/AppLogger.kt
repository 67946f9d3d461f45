package app.logging

import logadapter.LocationLoggerAdapter
import logadapter.SimpleLoggerAdapter
import logapi.Logger
import logspi.LocationLogger
import store.SessionStore

/**
 * A LocationLogger backend gets the location-aware adapter; any other backend gets the simple one.
 */
object AppLogger {
    @JvmField
    val log: Logger

    init {
        val func: () -> Unit = {}
        var name = func.javaClass.name
        // Cut the lambda's suffix so the logger is named after the enclosing class or file
        if (name.contains("Kt\$")) {
            // For example, app.logging.AppLoggerKt$x$1 leaves app.logging.AppLogger.
            name = name.substringBefore("Kt\$")
        } else if (name.contains("\$")) {
            name = name.substringBefore("\$")
        }
        val backend = SessionStore.getLogger(name, "LoggerFactory.getLogger(name)")
        log = if (backend is LocationLogger) LocationLoggerAdapter(backend) else SimpleLoggerAdapter(backend)
    }
}
