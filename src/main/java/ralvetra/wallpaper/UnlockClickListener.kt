package ralvetra.wallpaper

import android.view.View

/** The pack wallpaper page's Unlock button: selects the wallpaper type, then tracks the click. */
class UnlockClickListener(private val fragment: RalveTraWallpaperFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.ralveTraViewModel.selectResType(fragment.defaultContentType)
        fragment.wallpaperViewModel.launchPage(fragment.activity?.intent, false, "")
    }
}
