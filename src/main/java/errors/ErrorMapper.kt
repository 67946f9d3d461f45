package errors

import api.ErrorDetail
import retrofit2.Response
import session.FormUtils

/** Turns a failed call into an [ErrorDetail]. */
object ErrorMapper {
    @JvmStatic
    fun fromThrowable(t: Throwable): ErrorDetail = ErrorDetail().apply {
        message = t.message ?: t.javaClass.simpleName
    }

    /** The error body's values, one per line, as the app shows them elsewhere. */
    @JvmStatic
    fun fromResponse(response: Response<*>): ErrorDetail = ErrorDetail().apply {
        statusCode = response.code()
        message = response.errorBody()?.let { FormUtils.parseErrorMessages(it, response.code()) } ?: response.message()
    }
}
