/*
 * Card view that keeps its content at a 9:16 width-to-height ratio inside the space its parent
 * offers. onMeasure compares the offered sizes, forces the side that is too large to an EXACTLY
 * spec derived from the ratio, and passes the other spec through unchanged.
 */
package com.bralerix.ui.wallpaper.detail

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

// Width / height of the preview (9:16)
private const val PREVIEW_RATIO = 0.5625

class WallpaperPreviewContainer@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val finalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val finalHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Shrink the dimension that is too large for the preview ratio; the other keeps its spec
        if (finalHeight > 0 && finalWidth.toFloat() / finalHeight > PREVIEW_RATIO) {
            // Example: an offer of 1080x1600 gives 0.675, which is above 0.5625, so the width
            // becomes exactly 900 and the height spec is kept.
            super.onMeasure(
                MeasureSpec.makeMeasureSpec((finalHeight * PREVIEW_RATIO).toInt(), MeasureSpec.EXACTLY),
                heightMeasureSpec
            )
        } else {
            // Example: an offer of 900x2000 gives 0.45, so the height becomes exactly 1600; a zero
            // height also lands here and takes its height from the width.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((finalWidth / PREVIEW_RATIO).toInt(), MeasureSpec.EXACTLY)
            )
        }
    }
}
