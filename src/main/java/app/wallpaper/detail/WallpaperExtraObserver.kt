/*
 * Copies a wallpaper's like count, like state and download count onto the detail screen.
 */
package app.wallpaper.detail

import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import com.bralerix.ui.wallpaper.detail.style3.model.WallpaperItemExtra

class WallpaperExtraObserver(val activity: WallpaperDetailActivity3) : (WallpaperItemExtra?) -> Unit {
    override fun invoke(extra: WallpaperItemExtra?) {
        // A null extra leaves the views showing their previous values.
        if (extra == null) return
        with(activity) {
            binding.textB.text = extra.likeCount.toString()
            // Only a likeState of exactly 1 marks the icon selected. Any other value clears it.
            binding.imageC.isSelected = extra.likeState == 1
            binding.textA.text = extra.download.toString()
        }
    }
}
