package com.bralerix.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Frame whose height follows its width by the ratio attribute; a ratio of 0 measures as usual. */
class RatioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var ratio: Float = readRatio(context, attrs)

    fun setRatio(ratio: Float) {
        this.ratio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, ratioHeightSpec(widthMeasureSpec, heightMeasureSpec, ratio))
    }
}
