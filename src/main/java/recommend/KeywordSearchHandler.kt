/*
 * Turns a keyword into a wallpaper search on the download view model. Null or blank keywords are
 * ignored. Otherwise the wallpaper fields are set before loadInitial runs.
 */
package recommend

import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Starts a wallpaper search for a non-blank keyword. */
internal class KeywordSearchHandler(private val fragment: DownloadRecommendFragment) : (String?) -> Unit {
    override fun invoke(keyword: String?) {
        if (keyword.isNullOrBlank()) return
        val wvm = fragment.downloadViewModel
        wvm.hasInternalWallpaper = false
        wvm.wallpaperType = "wallpaper"
        wvm.wallpaperKey = keyword
        wvm.loadInitial()
    }
}
