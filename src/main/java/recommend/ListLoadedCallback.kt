package recommend

import com.bralerix.data.model.Item
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Shows the first page of recommended wallpapers. */
internal class ListLoadedCallback(private val f: DownloadRecommendFragment) : (List<Item>) -> Unit {
    override fun invoke(items: List<Item>) {
        f.updateWallpapers(items, true)
    }
}
