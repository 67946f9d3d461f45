package app.errors

/**
 * What a failed call that never got an HTTP answer reports: 1 = I/O (offline included),
 * 2 = time-out, 3 = anything else. The codes are no HTTP status, so they map to ERROR_UNKNOWN.
 */
object ActionCodes {
    @JvmStatic
    fun errorMessage(status: Int): String = when (status) {
        1 -> "Unable to reach the server. Please check your internet connection."
        2 -> "The server took too long to respond. Please try again."
        else -> "Unexpected error occurred. Please try again later."
    }

    @JvmStatic
    fun errorCode(status: Int): Int = status
}
