/*
 * Debug text for the three-argument logEvent; e.g. "home", "tap" and a null bundle give "home tap
 * null".
 */
package app.events

import android.os.Bundle
import kotlin.jvm.internal.Lambda

/**
 * 以空格拼接两个字符串与一个 Bundle 的描述文本。
 */
class StringTripleLambda(
    val first: String?,
    val second: String?,
    val bundle: Bundle?
) : Lambda<Any>(0), Function0<Any>
{
    override fun invoke(): Any
    {
        return "$first $second $bundle"
    }
}
