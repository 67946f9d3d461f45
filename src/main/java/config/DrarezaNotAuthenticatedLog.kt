/*
 * Supplies a fixed log message for a device that failed authentication.
 */
package config

object DrarezaNotAuthenticatedLog : () -> Any{
    override fun invoke() = "Drareza device not authenticated"
}
