/*
 * Card container for ads whose look is set once at construction by a mode attribute. Mode 1 gives
 * a flat, transparent card with square corners. Every other mode gets the default corner radius
 * and a background color.
 */
package com.bralerix.plugin.ad

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.annotation.ColorRes
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.R.styleable
import compat.ResourceColors

class AdContainerView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {
    //类型
    private var mode = 0

    //背景颜色
    @ColorRes
    private var backgroundColor = 0

    //半径
    private var cornerRadius = 0f

    init {
        val mTypeArray =
            context.obtainStyledAttributes(attrs, styleable.AdContainerView, 0, 0)
        mode = mTypeArray.getInt(0, 0)
        // -1 is the value read when the color is not set.
        val hasBackgroundColor = mTypeArray.hasValue(1)
        backgroundColor = mTypeArray.getColor(
            1,
            -1
        )
        mTypeArray.recycle()
        cornerRadius = resources.getDimensionPixelSize(R.dimen.ad_container_default_radius)
            .toFloat()
        // Only mode 0 falls back to the default background color when none is set. A mode other
        // than 0 or 1 keeps the -1 read above, which as ARGB is opaque white.
        when {
            mode == 0 -> {
                if (!hasBackgroundColor) {
                    backgroundColor =
                        ResourceColors.getColor(context, R.color.ad_container_normal_bg_color)
                }
            }
        }
        if (mode == 1) {
            radius = 0.0f
            elevation = 0.0f
            maxCardElevation = 0.0f
            // Color 0 is fully transparent, so the card draws no background.
            setCardBackgroundColor(0)
        } else {
            radius = cornerRadius
            elevation = 0.0f
            maxCardElevation = 0.0f
            setCardBackgroundColor(backgroundColor)
        }
    }
}
