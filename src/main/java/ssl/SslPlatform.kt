package ssl

import okhttp3.internal.platform.android.AndroidSocketAdapter
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Only sslSocketClass is passed on, to the AndroidSocketAdapter constructor.
 */
class SslPlatform(
    sslSocketClass: Class<in SSLSocket>,
    sslSocketFactoryClass: Class<in SSLSocketFactory>,
    x509TrustManagerClass: Class<*>
) : AndroidSocketAdapter(sslSocketClass) {

    companion object
}
