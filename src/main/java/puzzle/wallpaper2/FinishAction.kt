package puzzle.wallpaper2

import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

/**
 * Closes the activity and returns true, so callers treat the action as handled.
 */
class FinishAction(private val activity: PuzzleWallpaperActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        activity.finish()
        return true
    }
}
