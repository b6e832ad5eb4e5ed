package recommend

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Hands the fragment's context to the recommend view model's theme page action. */
internal class StickerRefreshAction(private val fragment: DownloadRecommendFragment) : () -> Unit {
    override fun invoke() {
        // requireContext throws if the fragment is detached when this is invoked.
        fragment.recommendViewModel.openThemePage(fragment.requireContext())
    }
}
