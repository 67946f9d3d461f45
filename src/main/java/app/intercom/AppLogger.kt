package app.intercom

import mu.KotlinLogging

/**
 * File-level logger; KotlinLogging takes its name from the lambda's enclosing class.
 */
val LOG = KotlinLogging.logger {}
