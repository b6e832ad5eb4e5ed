package com.bralerix.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** Relative layout whose height follows its width by the ratio attribute. */
class RatioRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val ratio: Float = readRatio(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, ratioHeightSpec(widthMeasureSpec, heightMeasureSpec, ratio))
    }
}
