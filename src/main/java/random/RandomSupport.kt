package random

import java.util.Random

/** One java.util.Random per thread. */
internal class ImplStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}

internal fun rangeErrorMessage(from: Any, until: Any): String = "Random range is empty: [$from, $until)."

/** The number of bits of a power of two [value], e.g. 8 for 256. */
internal fun pow2bitCount(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)
