package ralvetra.wallpaper

import com.bralerix.ui.result.ZaldaDexActivity

/**
 * Runs once a pack's live wallpaper is set: opens the result page, or, while the whole pack is
 * being applied, marks the wallpaper type applied (as the solid-wallpaper result does).
 */
class ZaldaDexLambda(private val fragment: RalveTraWallpaperFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.context ?: return
        if (!fragment.ralveTraViewModel.isApplying) {
            ZaldaDexActivity.start(context, null)
        } else {
            fragment.ralveTraViewModel.markApplied(fragment.defaultContentType)
        }
    }
}
