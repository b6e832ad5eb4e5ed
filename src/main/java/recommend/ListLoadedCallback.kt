/*
 * Passes a loaded wallpaper list to the fragment's updateWallpapers with the flag true, unlike the
 * appending callback, which passes false.
 */
package recommend

import com.bralerix.data.model.Item
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Shows the first page of recommended wallpapers. */
internal class ListLoadedCallback(private val fragment: DownloadRecommendFragment) : (List<Item>) -> Unit {
    override fun invoke(items: List<Item>) {
        fragment.updateWallpapers(items, true)
    }
}
