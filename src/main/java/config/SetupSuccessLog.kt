/*
 * Supplies a fixed log message for a completed device setup.
 */
package config

object SetupSuccessLog : () -> Any{
    override fun invoke(): Any {
        return ">>>>>>Success device setup"
    }
}
