package ui.indicator

import android.view.View
import app.ui.style.BubbleStyle
import ui.pager.PageChangeListener

interface PageIndicator: PageChangeListener {
    val indicatorConfig: BubbleStyle
    /**
     * The scroll offset is an Int here, not a fractional Float.
     */
    fun getIndicatorView(): View

    fun onPageScrolled(position: Int, positionOffset: Int)
}
