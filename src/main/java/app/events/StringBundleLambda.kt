/*
 * Supplies the two-argument logEvent debug line; a null key or bundle prints as "null", e.g. "open
 * null".
 */
package app.events

import android.os.Bundle
import kotlin.jvm.internal.Lambda

/**
 * 字符串 + Bundle 拼接调用，以空格分隔。
 */
class StringBundleLambda(
    val key: String?,
    val bundle: Bundle?
) : Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any
    {
        return "$key $bundle"
    }
}
