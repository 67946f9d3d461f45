/*
 * Contract for per-platform TLS handling: matching a socket, reading its chosen protocol and
 * configuring TLS.
 */
package ssl

import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket

interface SocketAdapter {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    @Throws(IOException::class)
    fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
    val isSupported: Boolean
}
