package api

/** A failed call: the HTTP status (0 when no answer came) and the message to show. */
class ErrorDetail {
    @JvmField
    var message: String? = null

    @JvmField
    var statusCode: Int = 0
}
