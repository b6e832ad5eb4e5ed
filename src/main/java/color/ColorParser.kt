package color

import android.graphics.Color

object ColorParser {
    /** "#RRGGBB" (or any form Color.parseColor takes) as red, green, blue in 0..1; black when it does not parse. */
    @JvmStatic
    fun parseColor(color: String?): FloatArray {
        val c = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            Color.BLACK
        }
        return floatArrayOf(Color.red(c) / 255f, Color.green(c) / 255f, Color.blue(c) / 255f)
    }
}
