package theme

import androidx.recyclerview.widget.RecyclerView
import app.home.IntervalBannerTracker
import app.home.feed.HomeFeedCallback
import app.ui.binding.KeyboardBannerBinding
import home.adapter.HomeBannerAdapter

/**
 * The top row of the home feed: the keyboard preview, the banner, two featured themes and the DIY entry.
 * Each banner page that shows while the row is active is reported.
 */
class ThemeTopViewHolder(
    val binding: KeyboardBannerBinding,
    val lifecycleProvider: HomeFeedCallback?
) : RecyclerView.ViewHolder(binding.root) {

    val bannerAdapter = HomeBannerAdapter()

    /** Whether the row has been shown once since it was made. */
    var started = false

    private var active = true

    fun onBannerPageSelected(position: Int) {
        if (!active) return
        bannerAdapter.items.getOrNull(position)?.let { IntervalBannerTracker.trackShow(it) }
    }

    /** The row is in sight (the banner turns) or not. */
    fun setActive(active: Boolean) {
        this.active = active
        binding.bannerView.canStart = active
    }
}
