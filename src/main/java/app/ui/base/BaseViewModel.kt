/*
 * Base ViewModel that runs Retrofit calls asynchronously and publishes each outcome into a
 * LiveData as a Resource. A successful response carries its body, and an HTTP error carries the
 * parsed error body and status code. A transport failure goes through handleException, which turns
 * the exception into one of three status indexes resolved by ActionCodes. Results are written with
 * value, so callbacks must arrive on the main thread.
 */
package app.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import app.errors.ActionCodes
import session.FormUtils
import session.ResponseCode
import session.Resource
import session.PagedEntities
import mu.KLogger
import mu.KotlinLogging
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseViewModel : ViewModel() {
    protected val logger: KLogger = KotlinLogging.logger {}
    fun <T> enqueueCall(
        data: MutableLiveData<in Resource<PagedEntities<T>>>,
        returnObject: Call<PagedEntities<T>>
    ) {
        returnObject.enqueue(object : Callback<PagedEntities<T>> {
            override fun onFailure(call: Call<PagedEntities<T>>, t: Throwable) {
                handleException(t, data)
            }

            override fun onResponse(call: Call<PagedEntities<T>>, response: Response<PagedEntities<T>>) {
                if (response.isSuccessful) {
                    logger.info("Response Successful")
                    data.value = Resource(
                        status = ResponseCode.SUCCESS,
                        data = response.body()
                    )
                } else {
                    logger.debug("Response Error")
                    // When the error body is null the messages are null, but the HTTP code is
                    // still passed.
                    data.value = Resource.ofStatusCode(
                        response.errorBody()?.let { FormUtils.parseErrorMessages(it, response.code()) },
                        response.code()
                    )
                }
            }
        })
    }

    fun <T> handleException(e: Throwable, data: MutableLiveData<in Resource<T>>) {
        logger.error(this::class.java.simpleName, "processException in UserViewModel", e)
        var status: Int
        // SocketTimeoutException is an IOException, so it must be checked first. Otherwise
        // timeouts would get status 1.
        when (e) {
            is SocketTimeoutException -> status = 2
            is IOException -> status = 1
            else -> status = 3
        }
        data.value = Resource.ofStatusCode(ActionCodes.errorMessage(status), ActionCodes.errorCode(status))
    }
}
