package ssl

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Only sslSocketClass is passed on, to the SocketClassAdapter constructor.
 */
class SslPlatform(
    sslSocketClass: Class<in SSLSocket>,
    sslSocketFactoryClass: Class<in SSLSocketFactory>,
    x509TrustManagerClass: Class<*>
) : SocketClassAdapter(sslSocketClass) {

    companion object
}
