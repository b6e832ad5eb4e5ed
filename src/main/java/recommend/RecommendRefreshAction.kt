package recommend

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Hands the fragment's context to the recommend view model's sticker page action. */
internal class RecommendRefreshAction(private val fragment: DownloadRecommendFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is detached when this is invoked.
        fragment.recommendViewModel.openStickerPage(fragment.requireContext())
    }
}
