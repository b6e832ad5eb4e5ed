package recommend

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Submits a loaded list to the fragment with the flag off. */
internal class ListLoadedCallback(private val f: DownloadRecommendFragment) : (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        // Same path as ListLoadedWithMoreCallback, differing only in clearPlaceholderLeft.
        f.submitItems(items, clearPlaceholderLeft = false)
    }
}
