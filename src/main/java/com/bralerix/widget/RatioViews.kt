package com.bralerix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bralerix.plugin.R

/** The ratio attribute (height = width * ratio) of the ratio widgets; 0 when absent. */
internal fun readRatio(context: Context, attrs: AttributeSet?): Float {
    val a = context.obtainStyledAttributes(attrs, R.styleable.RatioView)
    val ratio = a.getFloat(R.styleable.RatioView_ratio, 0f)
    a.recycle()
    return ratio
}

/**
 * The height spec a ratio widget measures with: exactly width * ratio when the width is known and
 * the ratio is positive, otherwise the given spec.
 */
internal fun ratioHeightSpec(widthMeasureSpec: Int, heightMeasureSpec: Int, ratio: Float): Int {
    val width = View.MeasureSpec.getSize(widthMeasureSpec)
    if (ratio <= 0f || View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED || width == 0) {
        return heightMeasureSpec
    }
    return View.MeasureSpec.makeMeasureSpec((width * ratio).toInt(), View.MeasureSpec.EXACTLY)
}
