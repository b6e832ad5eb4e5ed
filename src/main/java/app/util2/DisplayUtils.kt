/*
 * Supplies screen dimensions and dp-to-pixel conversion from system display metrics.
 */
package app.util2

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

object DisplayUtils {
    /**
     * Read once when the object is first used and never refreshed.
     */
    val screenWidth: Int = Resources.getSystem().displayMetrics.widthPixels
    var screenHeight: Int = 0
    var density: Float = 0f

    fun getScreenHeight(context: Context): Int {
        // Zero means not yet measured, so the real height is fetched on the first call and cached.
        if (screenHeight == 0) {
            val windowManager =
                context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // On API 30 and above it uses the current window bounds. Older versions use the
            // default display's real size.
            screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.height()
            } else {
                val display = windowManager.defaultDisplay
                val size = Point()
                display.getRealSize(size)
                size.y
            }
        }
        return screenHeight
    }

    fun dp2px(dp: Int): Float = dpToPx(dp)

    /**
     * Uses system density: 10 dp at density 2.75 gives 27.5f.
     */
    fun dpToPx(dp: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        return dp * metrics.density
    }
}
