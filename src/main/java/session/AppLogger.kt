package session

import mu.KotlinLogging

object AppLogger{

    /**
     * SessionStore logs its fallback and cookie failures through this logger.
     */
    val logger = KotlinLogging.logger(AppLoggerNameProvider)

    // Only its class name is used, to name the logger after the enclosing class.
    object AppLoggerNameProvider : () -> Unit {
        override fun invoke() {
        }
    }
}
