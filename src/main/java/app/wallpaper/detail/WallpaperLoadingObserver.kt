/*
 * Passes each loading flag to StyleUtils, together with the fixed string "it" and the screen's
 * status view.
 */
package app.wallpaper.detail

import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import app.diy.ai.StyleUtils

class WallpaperLoadingObserver(val activity: WallpaperDetailActivity3) :
    (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        StyleUtils.setLoadingState(loading, "it", activity.binding.statusView)
    }
}
