/*
 * Copies each response's Set-Cookie values into the session store, trimmed to the part before the
 * first ';', so "a=1; Path=/" becomes "a=1". Values containing rememberMe go to secure storage,
 * and the rest are passed to saveCookies as a new set.
 */
package com.jalletia.resi_common.service

import okhttp3.Interceptor
import okhttp3.Response
import session.SessionStore
import java.util.HashSet
import javax.inject.Inject

class SetCookieInterceptor @Inject constructor(private val sessionStore: SessionStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.headers.values("Set-Cookie").isNotEmpty()) {
            // Skipped when no Set-Cookie header exists, leaving stored cookies as they were.
            sessionStore.saveCookies(HashSet<String>().also { set ->
                response.headers.values("Set-Cookie").forEach { cookie ->
                    if (cookie.contains("rememberMe")) {
                        sessionStore.putSecureString("SessionStore.REMEMBER_ME_COOKIE", cookie.substringBefore(";").trim())
                    } else {
                        set.add(cookie.substringBefore(";").trim())
                    }
                }
            })
        }
        return response
    }
}
