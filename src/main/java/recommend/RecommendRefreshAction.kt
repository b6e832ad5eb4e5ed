package recommend

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Hands the fragment's context to the recommend view model's sticker page action. */
internal class RecommendRefreshAction(private val f: DownloadRecommendFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is detached when this is invoked.
        f.recommendViewModel.openStickerPage(f.requireContext())
    }
}
