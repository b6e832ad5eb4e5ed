package theme

import com.bralerix.ui.main.home2.data.HomeBannerItem

/** A tap on a banner page: the feed's page acts on the banner. */
class BannerItemClickListener(private val holder: ThemeTopViewHolder) : (HomeBannerItem) -> Unit {
    override fun invoke(item: HomeBannerItem) {
        holder.lifecycleProvider?.onBannerClick(item)
    }
}
