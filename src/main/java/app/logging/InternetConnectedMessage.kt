/*
 * Supplies the fixed "Internet Connected" text as a lazy log message.
 */
package app.logging

object InternetConnectedMessage : () -> Any? {
    override fun invoke(): Any = "Internet Connected"
}
