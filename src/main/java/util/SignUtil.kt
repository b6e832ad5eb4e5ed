package util

import okio.ByteString.Companion.encodeUtf8

/**
 * Request signing helpers of signing/SignInterceptor and SignHeaderInterceptor.
 */
object SignUtil {
    /** Sent as the User-Key header; null until a user key is known, and "111" is sent then. */
    @JvmStatic
    var userKey: String? = null

    /** 32 lowercase hex characters of the MD5 of the UTF-8 bytes. */
    @JvmStatic
    fun getMD5(text: String): String = text.encodeUtf8().md5().hex()
}
