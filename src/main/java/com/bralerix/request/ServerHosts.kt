package com.bralerix.request

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points the servers the code names at another machine. Each host stays the
 * code's default unless the system property `server.<host>` names a base such as
 * `http://127.0.0.1:8080`; the start command and the tests set it for the loopback stand-ins.
 * Read at each request, so a server that restarts on another port is followed.
 */
object ServerHosts : Interceptor {

    private fun override(url: HttpUrl): HttpUrl? {
        val base = System.getProperty("server." + url.host)?.toHttpUrlOrNull() ?: return null
        return url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
    }

    /** The URL with its host replaced by the one the setting names, or unchanged. */
    @JvmStatic
    fun resolve(url: String): String {
        val parsed = url.toHttpUrlOrNull() ?: return url
        return override(parsed)?.toString() ?: url
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = override(request.url) ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
