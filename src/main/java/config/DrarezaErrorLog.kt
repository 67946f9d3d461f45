/*
 * Supplies a fixed log message for a Drareza error.
 */
package config

object DrarezaErrorLog : () -> Any{
    override fun invoke() = "Drareza error"
}
