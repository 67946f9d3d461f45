package app.intercom

import mu.KotlinLogging

/**
 * Logger of the intercom call screen; KotlinLogging takes its name from the lambda's enclosing class.
 */
object AppLogger {
    val LOG = KotlinLogging.logger {}
}
