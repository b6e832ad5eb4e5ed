/*
 * Compares nullably: identical references, including two nulls, are equal, and null sorts first.
 */
package app.util.compare

object ComparableUtils {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    inline fun <T : Comparable<*>> compare(a: T?, b: T?): Int = when {
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> (a as Comparable<Any>).compareTo(b)
    }
}
