package app.wallpaper.detail

import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3

class WallpaperNotFoundObserver(val activity: WallpaperDetailActivity3) :
    (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // Mirrors each loading flag onto the status page view.
        activity.binding.statusView.setErrorVisible(loading)
    }
}
