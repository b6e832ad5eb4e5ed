/*
 * Shrinks pages as they move away from the center. The centered page is at full size, and pages a
 * full width or more away sit at scaleFactor (0.7). Scale changes linearly in between. The pivot
 * moves toward the edge facing the center, so shrunk pages stay close to their neighbor.
 */
package app.ui.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ScalePageTransformer : ViewPager2.PageTransformer {
    private var scaleFactor = 0.7f

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        when {
            position < -1 -> {
                view.scaleY = scaleFactor
                view.scaleX = scaleFactor
                view.pivotX = pageWidth.toFloat()
            }
            position <= 1 -> {
                if (position < 0) {
                    // Example: position -0.5 gives 0.7 + 0.3 * 0.5 = 0.85, with pivotX at 75% of
                    // the width.
                    val scaleFlag = scaleFactor + (1 - scaleFactor) * (1 + position)
                    view.scaleY = scaleFlag
                    view.scaleX = scaleFlag
                    view.pivotX = pageWidth * (0.5f + 0.5f * -position)
                } else {
                    val scaleFlag = scaleFactor + (1 - scaleFactor) * (1 - position)
                    view.scaleY = scaleFlag
                    view.scaleX = scaleFlag
                    // At position 1 the pivot reaches the left edge, which matches the else branch
                    // below.
                    view.pivotX = pageWidth * (0.5f * (1 - position))
                }
            }
            else -> {
                view.pivotX = 0f
                view.scaleY = scaleFactor
                view.scaleX = scaleFactor
            }
        }
    }
}
