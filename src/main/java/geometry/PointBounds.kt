package geometry

import android.graphics.RectF

/**
 * The smallest rectangle holding every point of this array of x, y pairs (e.g. the four mapped
 * corners of a picture).
 */
fun FloatArray.bounds(): RectF {
    val rect = RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE)
    for (i in 0 until size - 1 step 2) {
        rect.set(
            minOf(rect.left, this[i]), minOf(rect.top, this[i + 1]),
            maxOf(rect.right, this[i]), maxOf(rect.bottom, this[i + 1])
        )
    }
    return rect
}
