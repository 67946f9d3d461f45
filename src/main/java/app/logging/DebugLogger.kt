package app.logging

import mu.KLogger
import mu.KotlinLogging

/**
 * KotlinLogging gives a location-aware logger for a LocationAwareLogger backend and a simple one
 * for any other.
 */
object DebugLogger {
    @JvmField
    val log: KLogger

    init {
        val func: () -> Unit = {}
        var name = func.javaClass.name
        // Cut the lambda's suffix so the logger is named after the enclosing class or file
        if (name.contains("Kt\$")) {
            // For example, app.logging.DebugLoggerKt$x$1 leaves app.logging.DebugLogger.
            name = name.substringBefore("Kt\$")
        } else if (name.contains("\$")) {
            name = name.substringBefore("\$")
        }
        log = KotlinLogging.logger(name)
    }
}
