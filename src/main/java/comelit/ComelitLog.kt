/*
 * Holds the intercom logger and three fixed messages as function objects, so each text is built
 * only when the logger calls it at an enabled level.
 */
package comelit

import mu.KotlinLogging

/** Logger of the intercom controller's steps. */
val logger = KotlinLogging.logger {}

object DisconnectLogMessage : () -> Any {
    override fun invoke(): Any = "Intercom disconnect requested"
}

object PendingCallLogMessage : () -> Any {
    override fun invoke(): Any = "Intercom pending call: connecting for the pushed call"
}

object ExternalUiLogMessage : () -> Any {
    override fun invoke(): Any = "Intercom pending call: the app's call screen will show it"
}
