package puzzle.wallpaper2

import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

/**
 * Passes a progress value to the activity's progress controller as a page selection, if a
 * controller exists.
 */
class ProgressCallback(private val activity: PuzzleWallpaperActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        activity.progressController?.onPageSelected(progress)
    }
}
