package ui.indicator

import android.view.View
import app.ui.style.BubbleStyle
import ui.pager.PageChangeListener

interface PageIndicator: PageChangeListener {
    fun getIndicatorConfig(): BubbleStyle

    fun getIndicatorView(): View

    /** The pager's page count ([count]) or the selected page ([currentPosition]) changed. */
    fun onPageChanged(count: Int, currentPosition: Int)
}
