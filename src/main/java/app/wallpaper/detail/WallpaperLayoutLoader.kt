/*
 * Hands wallpaper content to the layout view, scaled by the layout's width over the screen width.
 * It then calls onWallpaperLayoutLoaded 300 ms later.
 */
package app.wallpaper.detail

import com.kk.wallpaper.pack.WallpaperContent
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import app.ad.DeviceInfo

class WallpaperLayoutLoader(val activity: WallpaperDetailActivity3) :
    (WallpaperContent) -> Unit {
    override fun invoke(wallpaper: WallpaperContent) {
        with(activity) {
            val binding = this.binding
            val wallpaperLayout = binding.wallpaperLayout
            val screenWidth = DeviceInfo.getScreenWidth(applicationContext)
            val layoutWidth = wallpaperLayout.width
            // Example: a 540 px layout on a 1080 px screen gives a scale of 0.5. A layout with
            // width 0 gives 0.
            wallpaperLayout.viewScale = layoutWidth.toFloat() / screenWidth
            wallpaperLayout.setData(wallpaper)
            binding.imageD.postDelayed({ onWallpaperLayoutLoaded() }, 300)
        }
    }
}
