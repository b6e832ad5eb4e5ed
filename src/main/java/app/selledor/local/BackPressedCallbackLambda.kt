/*
 * Back-press handler that calls DetailExitI.hasCachedAd with the wallpaper detail activity and
 * then finishes it, the same as ActionClickListener type 0.
 */
package app.selledor.local

import androidx.activity.OnBackPressedCallback
import com.bralerix.selledor.AutoWallpaperDetailActivity
import wallpaper.state.DetailExitI

class BackPressedCallbackLambda(private val activity: AutoWallpaperDetailActivity) :
    Function1<OnBackPressedCallback, Unit> {
    override fun invoke(callback: OnBackPressedCallback) {
        DetailExitI.hasCachedAd(activity)
        activity.finish()
    }
}
