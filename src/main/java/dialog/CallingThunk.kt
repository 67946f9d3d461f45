/*
 * Builds a label that prefixes the given message with "Calling: ".
 */
package dialog

class CallingThunk(val message: String) : () -> Any {
    override fun invoke(): Any {
        return "Calling: $message"
    }
}
