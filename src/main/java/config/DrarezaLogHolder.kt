package config

import mu.KLogger
import mu.KotlinLogging

/**
 * Holds the single logger that all Drareza messages go to.
 */
internal object DrarezaLogHolder {
    // Its class name gives the logger its name
    object LoggerTagSupplier : () -> Unit {
        override fun invoke() = Unit
    }
    internal val log: KLogger =
        KotlinLogging.logger(LoggerTagSupplier)
}
