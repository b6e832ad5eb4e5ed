/*
 * Maps an integer apply status onto the detail screen, showing at most one of three controls: the
 * apply text, the unlock button or the ad loading bar.
 */
package app.wallpaper.detail

import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import com.bralerix.widget.ViewVisibilityUtils.hide
import com.bralerix.widget.ViewVisibilityUtils.show

class WallpaperApplyStatusObserver(val activity: WallpaperDetailActivity3) : (Int) -> Unit {
    override fun invoke(status: Int) {
        with(activity) {
            val binding = this.binding
            // All three views are hidden first. Any status other than 1, 2, 4 or 5 leaves all of
            // them hidden.
            hide(binding.applyTV)
            hide(binding.btnUnlock)
            hide(binding.adLoadingBar)
            when (status) {
                1, 4 -> {
                    show(binding.applyTV)
                }

                2 -> {
                    show(binding.btnUnlock)
                    this.unlockViewModel.result.value = false
                }

                5 -> {
                    show(binding.adLoadingBar)
                }
            }
        }
    }
}
