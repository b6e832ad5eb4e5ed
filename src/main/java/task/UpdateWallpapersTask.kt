package task

import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/**
 * Posted by the recommend page when a keyword search answered: the wallpaper grid is replaced by
 * the found wallpapers, followed by the loading footer. [kind] is the caller's dispatch number
 * (6: the recommend page's wallpaper grid), kept for the call's shape.
 */
class UpdateWallpapersTask(
    private val fragment: DownloadRecommendFragment,
    private val wallpapers: List<WallpaperItem>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val adapter = fragment.wallpaperAdapter ?: return
        adapter.items.clear()
        adapter.items.addAll(wallpapers)
        adapter.items.add(LoadingViewItem(false))
        adapter.notifyDataSetChanged()
    }
}
