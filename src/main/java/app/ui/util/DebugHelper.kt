/*
 * Debug helpers for formatting values: two-digit hex for bytes, an exception flattened into
 * alternating key/value entries, an object's class name plus identity hash, and readable names for
 * keyboard key codes. The listener callbacks do nothing.
 */
package app.ui.util

import android.text.TextUtils
import android.util.Pair
import ads.error.AdErrorCode as ErrorCode
import java.io.PrintWriter
import java.io.StringWriter
import listeners.EventListener

class DebugHelper : EventListener {
    override fun onEventStart() {}
    override fun onEventEnd() {}

    companion object {
        val themePackages = arrayOf("com.kikatech.ime.theme")

        fun toHex(bytes: ByteArray): String {
            val sb = StringBuilder()
            for (b in bytes) {
                // Masking to 0..255 and adding 0x100 always yields three hex digits, so dropping
                // the first keeps two with a leading zero: byte -1 gives "1ff" then "ff", and byte
                // 5 gives "105" then "05".
                sb.append(
                    Integer.toString((b.toInt() and 0xff) + 0x100, 16).substring(1)
                )
            }
            return sb.toString()
        }

        /**
         * The result is [key1, value1, key2, value2, ...] with two to four pairs; description is
         * null when the exception has no message, and stack_trace and error_code appear only when
         * present.
         */
        fun toErrorArgs(ex: Exception, errorCode: ErrorCode?): Array<Any?> {
            val args = ArrayList<Pair<String, Any?>>(3)
            args.add(Pair("exception_name", ex.javaClass.simpleName))
            args.add(Pair("description", ex.message))

            val sw = StringWriter()
            ex.printStackTrace(PrintWriter(sw))
            val message = sw.buffer.toString()
            if (!TextUtils.isEmpty(message)) {
                args.add(Pair("stack_trace", message))
            }

            if (errorCode != null) {
                args.add(Pair("error_code", errorCode.code))
            }

            val arr = arrayOfNulls<Any>(args.size * 2)
            var i = 0
            var pos = 0
            var index = 1
            while (i < args.size) {
                val pair = args[i]
                arr[pos] = pair.first
                arr[index] = pair.second
                pos += 2
                index += 2
                i++
            }
            return arr
        }

        fun appendIdentity(obj: Any?, sb: StringBuilder) {
            if (obj == null) {
                sb.append("null")
            } else {
                var className = obj.javaClass.simpleName
                // Anonymous classes have an empty simple name, so the last segment of the full
                // name is used, e.g. "a.b.Foo$1" becomes "Foo$1".
                if (className.length <= 0) {
                    className = obj.javaClass.name
                    val start = className.lastIndexOf('.')
                    if (start > 0) {
                        className = className.substring(start + 1)
                    }
                }
                sb.append(className)
                sb.append('{')
                sb.append(Integer.toHexString(System.identityHashCode(obj)))
            }
        }

        /**
         * Negative special key codes and control characters below 32 count as not printable.
         */
        fun isPrintable(code: Int): Boolean {
            return code >= 32
        }

        fun keyCodeName(code: Int): String {
            return when (code) {
                10 -> "enter"
                -12 -> "shiftEnter"
                -3 -> "symbol"
                -1 -> "shift"
                -2 -> "capslock"
                -4 -> "text"
                -8 -> "actionNext"
                -9 -> "actionPrevious"
                -5 -> "delete"
                -7 -> "shortcut"
                -6 -> "settings"
                -10 -> "languageSwitch"
                -11 -> "emoji"
                -25 -> "numberGrid"
                -26 -> "number"
                -13 -> "unspec"
                9 -> "tab"
                else -> if (code < 0x20) {
                    String.format("'\\u%02x'", code)
                } else if (code < 256) {
                    String.format("'%c'", code)
                } else {
                    String.format("'\\u%04x'", code)
                }
            }
        }
    }
}
