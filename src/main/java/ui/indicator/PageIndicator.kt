package ui.indicator

import android.view.View
import app.ui.style.BubbleStyle
import ui.pager.PageChangeListener

interface PageIndicator: PageChangeListener {
    fun getIndicatorConfig(): BubbleStyle

    fun getIndicatorView(): View

    /** The pager's page count ([size]) or the selected page ([addSize]) changed. */
    fun onPageChanged(size: Int, addSize: Int)
}
