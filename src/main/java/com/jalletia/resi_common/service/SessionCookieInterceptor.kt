/*
 * Adds one Cookie header to each outgoing request, built from the cookie set in the session
 * store's preferences followed by the securely stored rememberMe cookie. A failed preference read
 * is logged and treated as an empty set, and when nothing is collected the request goes out
 * without the header.
 */
package com.jalletia.resi_common.service

import dialog.AppLog as CookieLogger
import okhttp3.Interceptor
import okhttp3.Response
import session.AppLogger
import session.ReadCookieFailureMessage
import session.SessionStore
import javax.inject.Inject

class SessionCookieInterceptor @Inject constructor(private val sessionStore: SessionStore) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val cookies: MutableSet<String> = try {
            sessionStore.preferences().getStringSet("SessionStore.COOKIES", null) ?: mutableSetOf()
        } catch (e: java.lang.Exception) {
            AppLogger.logger.debug(e, ReadCookieFailureMessage)
            mutableSetOf()
        }

        val stringCookies = StringBuilder()
        if (cookies.isNotEmpty()) {
            for (cookie in cookies) {
                CookieLogger.log.debug { "delete Me : ${cookie.contains("deleteMe")}" }
                // Cookies flagged for deletion are not sent back.
                if (!cookie.contains("deleteMe")) {
                    stringCookies.append("$cookie;")
                }
            }
        }

        // Appended after the stored set, so it comes last in the header.
        val rememberMeCookie =
            sessionStore.getSecureStringOrEmpty("SessionStore.REMEMBER_ME_COOKIE") ?: ""

        if (rememberMeCookie.isNotEmpty()) {
            stringCookies.append("$rememberMeCookie;")
        }

        // Each append ends in ';', so the last character is cut: cookies a and b build "a;b;" and
        // send "a;b".
        if (stringCookies.length > 1) {
            builder.addHeader(
                "Cookie",
                stringCookies.substring(0, stringCookies.length - 1)
            )
        }

        return chain.proceed(builder.build())
    }
}
