package ralvetra.wallpaper

/** Retry on the pack wallpaper page's error view: downloads the wallpapers again. */
class RetryListener(private val fragment: RalveTraWallpaperFragment) : () -> Unit {
    override fun invoke() {
        fragment.wallpaperViewModel.download()
    }
}
