package numeric

/** Rounding of view coordinates. */
object MathUtil {
    @JvmStatic
    fun round(value: Float): Int = Math.round(value)
}
