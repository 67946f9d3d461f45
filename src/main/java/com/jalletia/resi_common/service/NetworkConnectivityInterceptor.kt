/*
 * Rejects each request with NoConnectivityException when the device has no usable network, and
 * otherwise forwards it down the chain unchanged. isOnline reads the active network's capabilities
 * from the system ConnectivityManager and logs the result.
 */
package com.jalletia.resi_common.service

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.logging.InternetConnectedMessage
import app.logging.InternetNotConnectedMessage
import dagger.hilt.android.qualifiers.ApplicationContext
import app.logging.DebugLogger
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class NetworkConnectivityInterceptor @Inject constructor(@ApplicationContext private val context: Context) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isOnline()) {
            // Thrown before chain.proceed, so nothing is sent; being an IOException, it reaches
            // the caller like other network failures.
            throw NoConnectivityException()
        }
        val request = chain.request()
        val builder = request.newBuilder()
        return chain.proceed(builder.build())
    }

    private fun isOnline(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        // A null active network or null capabilities return false without logging.
        if (network != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities != null) {
                // Only Wi-Fi, cellular or Ethernet transport counts; a network with none of these
                // yields false and a warning.
                val result = networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                ) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                )

                if (result) {
                    DebugLogger.log.debug(InternetConnectedMessage)
                } else {
                    DebugLogger.log.warn(InternetNotConnectedMessage)
                }

                return result
            }
        }
        return false
    }
}
