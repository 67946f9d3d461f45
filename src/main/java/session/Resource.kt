/*
 * Wraps a call's outcome as a status, optional data and message, and a numeric code. ofStatusCode
 * maps a failed response's code onto a status. Equality, hashing and text use status, message and
 * data only.
 */
package session

class Resource<out T>(
        val status: ResponseCode,
        val data: T? = null,
        val message: String? = null,
        val code: Int? = 0) {

    // The code takes no part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so a subclass instance never equals a plain Resource,
        // even with the same fields.
        if (javaClass != other?.javaClass) return false
        other as Resource<*>
        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Hashes the same three fields that equals compares, so Resources that differ only in code are
     * equal and hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringBuilder()
                .append("Resource { ")
                .append("Status = '").append(status).append("', ")
                .append("Message = '").append(message).append("', ")
                .append("Data = '").append(data).append("'}")
                .toString()
    }

    companion object {
        /**
         * There is no success branch. For example, 504 gives SERVER_NOT_AVAILABLE, while 200 or
         * 404 fall to ERROR_UNKNOWN; the raw code is kept on every result.
         */
        fun <T> ofStatusCode(message: String?, code: Int): Resource<T> = when (code) {
            502, 504 -> Resource(ResponseCode.SERVER_NOT_AVAILABLE, message = message, code = code)
            500 -> Resource(ResponseCode.SERVER_ERROR, message = message, code = code)
            452 -> Resource(ResponseCode.NEW_DEVICE, message = message, code = code)
            429 -> Resource(ResponseCode.TOO_MANY_REQUESTS, message = message, code = code)
            460 -> Resource(ResponseCode.PENDING_REQUEST_EXIST, message = message, code = code)
            409 -> Resource(ResponseCode.INSTALLATION_ID_INVALID, message = message, code = code)
            400 -> Resource(ResponseCode.NO_MAIN_ACCOUNT, message = message, code = code )
            else -> Resource(ResponseCode.ERROR_UNKNOWN, message = message, code = code)
        }
    }
}
