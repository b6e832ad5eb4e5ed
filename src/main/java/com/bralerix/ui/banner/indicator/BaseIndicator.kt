/*
 * Base page indicator view that keeps page state in a BubbleStyle config and repaints or relayouts
 * as pager callbacks arrive. onPageSelected and onPageChanged write currentPosition and count into
 * the config, and onPageScrolled stores the scroll fraction. Each then calls invalidate or
 * requestLayout, so a subclass's drawing and measuring read the updated config. The callbacks are
 * final, so subclasses change only drawing and sizing. getIndicatorView places the view along the
 * bottom edge of a FrameLayout using the config's gravity and insets.
 */
package com.bralerix.ui.banner.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import ui.indicator.PageIndicator
import app.ui.style.BubbleStyle

open class BaseIndicator @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), PageIndicator {
    var config: BubbleStyle = BubbleStyle()
    var mPaint: Paint = Paint()
    var offset = 0f

    init {
        mPaint.isAntiAlias = true
        // The paint starts transparent, so nothing shows until a subclass sets a colour before
        // drawing.
        mPaint.color = Color.TRANSPARENT
    }

    final override fun onPageScrollStarted() = Unit

    final override fun onPageScrolled(offset: Float) {
        this.offset = offset
        invalidate()
    }

    final override fun onPageSelected(index: Int) {
        getIndicatorConfig().currentPosition = index
        // Only the highlight moves and the count is unchanged, so a redraw is enough and no
        // relayout is needed.
        invalidate()
    }

    /**
     * The count goes into config.count and currentPosition replaces config.currentPosition. A
     * relayout is requested because the measured width depends on the count.
     */
    final override fun onPageChanged(count: Int, currentPosition: Int) {
        getIndicatorConfig().count = count
        getIndicatorConfig().currentPosition = currentPosition
        requestLayout()
    }

    final override fun onPageScrollStateChanged(state: Int) = Unit

    override fun getIndicatorConfig() = config

    override fun getIndicatorView(): View {
        // When disabled, layoutParams are left untouched, but the view is still returned.
        if (getIndicatorConfig().enabled) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 0 = start, 1 = center, 2 = end, always along the bottom edge
            when (getIndicatorConfig().gravity) {
                // Any other config.gravity value sets no gravity, so the default gravity stays.
                0 -> {
                    params.gravity = Gravity.START or Gravity.BOTTOM
                }
                1 -> {
                    params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                }
                2 -> {
                    params.gravity = Gravity.END or Gravity.BOTTOM
                }
            }
            params.leftMargin = getIndicatorConfig().obtainInsets().left
            params.rightMargin = getIndicatorConfig().obtainInsets().right
            params.topMargin = getIndicatorConfig().obtainInsets().top
            params.bottomMargin = getIndicatorConfig().obtainInsets().bottom
            layoutParams = params
        }
        return this
    }
}
