/*
 * Supplies a fixed log message for a successful Drareza step.
 */
package config

object DrarezaSuccessLog : () -> Any{
    override fun invoke() = "Drareza success"
}
