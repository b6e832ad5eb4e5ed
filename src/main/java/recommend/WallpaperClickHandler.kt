/*
 * Handles a wallpaper click by recording it, then opening wallpaper detail for the item. The
 * detail intent is built from the activity, a copy of the list, the source tag and 4.
 */
package recommend

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import com.bralerix.ui.wallpaper.detail.WallpaperDetailLauncher
import app.util3.ActivityLauncher

/** Wallpaper item click → open the wallpaper detail screen. */
internal class WallpaperClickHandler(private val fragment: DownloadRecommendFragment) : (List<Wallpaper>, Wallpaper) -> Unit {
    override fun invoke(copy: List<Wallpaper>, item: Wallpaper) {
        DownloadRecommendFragment.trackClick(fragment)
        // A new ArrayList is filled and passed on, so the launcher gets its own list instead of
        // the caller's.
        val localList = ArrayList<Wallpaper>()
        localList.addAll(copy)
        val intent = WallpaperDetailLauncher
            .createIntent(fragment.requireActivity(), localList, item, "keyboard_page_recommend_wallpaper", 4)
        ActivityLauncher.startActivity(fragment, intent)
    }
}
