package theme

import ui.pager.PageChangeListener

/** Passes the banner's page selections to the top row. */
class BannerPageChangeListener(private val holder: ThemeTopViewHolder) : PageChangeListener {
    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(position: Float) = Unit

    override fun onPageScrollStarted() = Unit

    override fun onPageSelected(position: Int) {
        holder.onBannerPageSelected(position)
    }
}
