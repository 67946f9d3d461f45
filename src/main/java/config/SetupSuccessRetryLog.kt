/*
 * Supplies the same setup-success message text as SetupSuccessLog.
 */
package config

object SetupSuccessRetryLog : () -> Any{
    override fun invoke(): Any {
        return ">>>>>>Success device setup"
    }
}
