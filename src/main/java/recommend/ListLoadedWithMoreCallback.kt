/*
 * Passes a loaded wallpaper list to the fragment's updateWallpapers with the flag false, unlike
 * the first-page callback, which passes true.
 */
package recommend

import com.bralerix.data.model.Item
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Appends a further page of recommended wallpapers. */
internal class ListLoadedWithMoreCallback(private val fragment: DownloadRecommendFragment) : (List<Item>) -> Unit {
    override fun invoke(items: List<Item>) {
        fragment.updateWallpapers(items, false)
    }
}
