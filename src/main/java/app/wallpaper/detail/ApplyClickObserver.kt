/*
 * Opens the apply dialog and records an "apply_click" popup event, but only when the unlock state
 * belongs to the wallpaper currently shown.
 */
package app.wallpaper.detail

import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3

class ApplyClickObserver(val activity: WallpaperDetailActivity3) : (Boolean) -> Unit {
    override fun invoke(isClicked: Boolean) {
        with(activity) {
            if (unlockViewModel.wallpaper != detailViewModel.currentWallpaper) return
        }
        activity.showApplyDialog()
        activity.detailViewModel.trackUnlockPopup("apply_click")
    }
}
