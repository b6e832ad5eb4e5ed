/*
 * Rewrites each outgoing request with a fixed sign query parameter given at construction plus
 * User-Agent and User-Key headers, then passes it on down the chain.
 */
package signing

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import util.SignUtil
import java.io.IOException

class SignHeaderInterceptor(private val sign: String, private val userAgent: String): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val urlBuilder: HttpUrl.Builder = request.url.newBuilder()
        val requestBuilder = request.newBuilder()
        // setQueryParameter replaces any sign values already on the URL.
        urlBuilder.setQueryParameter("sign", sign)
        requestBuilder.removeHeader("User-Agent")
        requestBuilder.header("User-Agent", userAgent)

        requestBuilder.removeHeader("User-Key")
        // Falls back to the literal "111" while SignUtil.userKey is null.
        requestBuilder.header("User-Key", SignUtil.userKey ?: "111")

        requestBuilder.url(urlBuilder.build())
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
