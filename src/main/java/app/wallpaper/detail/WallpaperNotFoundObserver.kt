package app.wallpaper.detail

import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3

class WallpaperNotFoundObserver(val activity: WallpaperDetailActivity3) :
    (Boolean) -> Unit {
    override fun invoke(notFound: Boolean) {
        // Mirrors each not-found flag onto the status page's error view.
        activity.binding.statusView.setErrorVisible(notFound)
    }
}
