package recommend

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Submits a loaded list to the fragment with the flag on. */
internal class ListLoadedWithMoreCallback(private val f: DownloadRecommendFragment) : (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        // The only difference from ListLoadedCallback is that clearPlaceholderLeft is true here.
        f.submitItems(items, clearPlaceholderLeft = true)
    }
}
