/*
 * Supplies the fixed "Internet Not Connected" text as a lazy message.
 */
package app.logging

object InternetNotConnectedMessage : () -> Any? {
    override fun invoke(): Any = "Internet Not Connected"
}
