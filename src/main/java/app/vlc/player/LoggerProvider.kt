/*
 * Exposes one shared logger instance, created when the object is first accessed.
 */
package app.vlc.player

import mu.KotlinLogging

object LoggerProvider {
    val log = KotlinLogging.logger {}
}
