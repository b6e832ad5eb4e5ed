package ralvetra.wallpaper

import android.view.View

/** The pack wallpaper page's Apply button: tracks the click, then sets the pack's wallpapers. */
class ApplyClickListener(private val fragment: RalveTraWallpaperFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Ignored while the whole pack is being applied.
        if (fragment.ralveTraViewModel.isApplyingNow()) {
            return
        }
        fragment.wallpaperViewModel.launchUnlockPage(fragment.activity?.intent, false, "")
        fragment.wallpaperViewModel.applyResource()
    }
}
