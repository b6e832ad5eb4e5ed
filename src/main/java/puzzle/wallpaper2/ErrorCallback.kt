package puzzle.wallpaper2

import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity
import app.util2.showToast

/**
 * Handles a failed load or save by ending the progress display and showing a network-error toast;
 * the Boolean it receives is ignored.
 */
class ErrorCallback(private val activity: PuzzleWallpaperActivity) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        activity.progressController?.onLoadEnd()
        activity.showToast(R.string.network_error)
    }
}
