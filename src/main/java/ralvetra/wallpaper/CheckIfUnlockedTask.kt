/*
 * Looks up the locally stored unlocked contents and sets the view model's download state to 3 when
 * its wallPackContent is among them, otherwise to 1.
 */
package ralvetra.wallpaper

import app.wallpaper.local.RalveTraWallpaperLocalDataSource

internal class CheckIfUnlockedTask(private val viewModel: RalveTraWallpaperDetailViewModel) {

    suspend fun run() {
        val contents = RalveTraWallpaperLocalDataSource.getUnlockedWallContents()
        if (contents.contains(viewModel.wallPackContent)) {
            viewModel._downloadState.value = 3
        } else {
            viewModel._downloadState.value = 1
        }
    }
    
}
