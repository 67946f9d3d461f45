/*
 * Singleton holding one logger, created when the object first loads.
 */
package app.ui.base

import mu.KLogger
import mu.KotlinLogging

object LoggerHolder {
    val logger: KLogger = KotlinLogging.logger {}
}
