/*
 * Signs each outgoing request afresh: it hashes app key, version, device id and current time with
 * MD5 and puts the time and hash into the URL, then sets User-Agent and User-Key the same way
 * SignHeaderInterceptor does.
 */
package signing

import android.text.TextUtils
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import util.SignUtil
import java.io.IOException
import java.util.Locale

/**
 * The type [SignInterceptor] sign，add User-Agent and User-Key ，
 */
class SignInterceptor(private val userAgent: String) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val urlBuilder: HttpUrl.Builder = request.url.newBuilder()
        val requestBuilder = request.newBuilder()
        // Milliseconds since the epoch, so timestamp and sign differ from request to request.
        val time = System.currentTimeMillis().toString()
        // Positional %1$s to %4$s join each label and value with no separators, e.g.
        // app_version304 followed by duid and the device id.
        val appKey = String.format(
            Locale.ENGLISH,
            "app_key%1\$sapp_version%2\$sduid%3\$stime_stamp%4\$s",
            "YOUR_APP_KEY",
            "304",
            DeviceInfo.deviceId,
            time)
        val appSigned: String = SignUtil.getMD5(appKey)
        if (!TextUtils.isEmpty(appSigned)) {
            urlBuilder.setQueryParameter("timestamp", time)
            urlBuilder.setQueryParameter("sign", appSigned)
        }
        urlBuilder.setQueryParameter("sign", appSigned)
        requestBuilder.removeHeader("User-Agent")
        requestBuilder.header("User-Agent", userAgent)

        requestBuilder.removeHeader("User-Key")
        requestBuilder.header("User-Key", SignUtil.userKey ?: "111")

        requestBuilder.url(urlBuilder.build())
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
