/*
 * Suspend function object that downloads the file at path using the view model's application. It
 * then applies that file as wallpaper, passing color as the which argument.
 */
package app.wallpaper.setup

import app.wallpaper.download.WallpaperUtils
import app.wallpaper.download.downloadFile

class SetSolidWallpaperAction(
    private val path: String,
    private val viewModel: WallpaperSetupViewModel,
    private val color: Int?,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val file = path.downloadFile(viewModel.application)

        // When downloadFile returns null, nothing is applied and invoke returns normally.
        if (file != null) {
            WallpaperUtils.applyWallpaper(
                context = viewModel.application,
                file = file,
                which = color,
            )
        }
    }
}
