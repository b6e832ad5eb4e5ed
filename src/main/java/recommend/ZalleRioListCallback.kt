package recommend

import com.bralerix.data.model.Item
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Loads a new text-art list into the text-art row. */
internal class ZalleRioListCallback(private val fragment: DownloadRecommendFragment) : (List<Item>) -> Unit {
    override fun invoke(items: List<Item>) {
        // Empty lists still reach the adapter, and nothing happens while the adapter is null.
        fragment.textArtAdapter?.setItems(items)
    }
}
