package api

import config.BackendUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.AppExecutors

/**
 * Retrofit services on the backend's URL, for callers that have no injected client. The client is a plain
 * one: the cookie interceptors need the SessionStore, which these static callers can't reach; the
 * device-trust paths they call need no session cookie.
 */
object ServiceFactory {
    @JvmStatic
    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(BackendUrl.value)
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient())
        // Answers on the main thread, as Retrofit does on a device (it can't tell Robolectric's JVM is Android)
        .callbackExecutor(AppExecutors.getInstance().mainThread)
        .build()
        .create(service)
}
