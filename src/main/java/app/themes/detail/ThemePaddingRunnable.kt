/*
 * Sets the activity layout's padding from ratios of a given height. The same horizontal padding
 * goes on both sides.
 */
package app.themes.detail

import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity

class ThemePaddingRunnable(
    private val topRatio: Float,
    private val height: Int,
    private val bottomRatio: Float,
    private val activity: ThemeDetailStyle2Activity,
    private val paddingHorizontal: Int
) : Runnable {
    override fun run() {
        val paddingTop = (topRatio * height).toInt()
        // Both paddings are cut down to whole pixels, for example 0.05 × 1000 gives 50.
        val paddingBottom = bottomRatio * height
        activity.binding.linearLayout.setPadding(
            paddingHorizontal,
            paddingTop,
            paddingHorizontal,
            paddingBottom.toInt()
        )
    }
}
