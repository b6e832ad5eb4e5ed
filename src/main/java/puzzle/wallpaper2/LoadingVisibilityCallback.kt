package puzzle.wallpaper2

import android.view.View
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

/**
 * Shows the loading overlay for true and sets it to GONE for false, so it takes no layout space.
 */
class LoadingVisibilityCallback(private val activity: PuzzleWallpaperActivity) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        activity.binding.flLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
