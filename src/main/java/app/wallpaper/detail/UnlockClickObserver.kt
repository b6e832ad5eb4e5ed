/*
 * Toggles the preview and then records an "unlock_click" popup event, whatever the boolean value.
 */
package app.wallpaper.detail

import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3

class UnlockClickObserver(val activity: WallpaperDetailActivity3) : (Boolean) -> Unit {
    override fun invoke(clicked: Boolean) {
        activity.togglePreview()
        activity.detailViewModel.trackUnlockPopup("unlock_click")
    }
}
