package com.bralerix.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

/** Ratio image view clipped to rounded corners (a twelfth of the shorter side). */
class RoundedRatioImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RatioImageView(context, attrs) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, minOf(view.width, view.height) / 12f)
            }
        }
        clipToOutline = true
    }
}
