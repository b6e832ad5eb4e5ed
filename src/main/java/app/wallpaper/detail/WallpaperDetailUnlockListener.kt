/*
 * Acts on the lock state. While locked, it only sets a pending flag on the activity, deferring
 * navigation. Once unlocked, it opens the result page at once.
 */
package app.wallpaper.detail

import app.callbacks.BooleanCallback
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3

class WallpaperDetailUnlockListener(val activity: WallpaperDetailActivity3) : BooleanCallback {
    override fun onChanged(isLocked: Boolean) {
        if (isLocked) {
            activity.pendingResultNavigation = true
        } else {
            with(activity) { openResultPage() }
        }
    }
}
