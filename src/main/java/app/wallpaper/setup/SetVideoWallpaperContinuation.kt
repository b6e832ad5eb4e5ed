/*
 * Calling go runs the view model's setVideoWallpaper with a null display.
 */
package app.wallpaper.setup

class SetVideoWallpaperContinuation(
    private val viewModel: WallpaperSetupViewModel,
) {
    suspend fun go() {
        return viewModel.setVideoWallpaper(
            display = null,
        )
    }
}
