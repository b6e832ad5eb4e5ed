package ralvetra.wallpaper

import com.bralerix.ui.result.ZaldaDexActivity

/** Opens the result page once a live wallpaper of the pack was set (run only while the page is started). */
class ZaldaDexLambda(private val fragment: RalveTraWallpaperFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let { ZaldaDexActivity.start(it, null) }
    }
}
