/*
 * Supplies a fixed cookie-read failure text as a lazy log message.
 */
package session

object ReadCookieFailureMessage : () -> Any {
    override fun invoke(): Any {
        return "Failed to read cookie. "
    }
}
