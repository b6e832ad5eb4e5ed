package ui.pager

/**
 * Only onPageSelected must be implemented, because the other callbacks default to doing nothing.
 */
interface PageChangeListener {

    fun onPageScrollStateChanged(state: Int) {}
    fun onPageScrolled(position: Float) {}
    fun onPageScrollStarted() {}
    fun onPageSelected(position: Int)
}
