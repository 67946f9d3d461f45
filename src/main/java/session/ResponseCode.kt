package session

/**
 * Resource.ofStatusCode never yields SUCCESS; it yields every other value.
 */
enum class ResponseCode {
    SUCCESS,
    NO_MAIN_ACCOUNT,
    INSTALLATION_ID_INVALID,
    TOO_MANY_REQUESTS,
    NEW_DEVICE,
    PENDING_REQUEST_EXIST,
    SERVER_ERROR,
    SERVER_NOT_AVAILABLE,
    ERROR_UNKNOWN;

    companion object {
        /** SUCCESS, under the name some screens use. */
        @JvmField val OK = SUCCESS
        /** The backend refuses this installation (409): the login screen offers a reset. */
        @JvmField val RESET = INSTALLATION_ID_INVALID
        /** The unit has no main account yet (400): the user goes on to become it. */
        @JvmField val NOT_FOUND = NO_MAIN_ACCOUNT
    }
}

/** The same codes under the name some screens use. */
typealias Status = ResponseCode
