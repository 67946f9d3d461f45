/*
 * Supplies a fixed log message for a device not yet associated.
 */
package config

object DrarezaNotAssociatedLog : () -> Any{
    override fun invoke() = "Drareza not associated"
}
