package recommend

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Load a new cool font list. */
internal class ZalleRioListCallback(private val f: DownloadRecommendFragment) : (List<*>) -> Unit {
    override fun invoke(items: List<*>) {
        // Empty lists still reach the adapter, and nothing happens while the adapter is null.
        f.zalleRioAdapter?.setItems(items)
    }
}
