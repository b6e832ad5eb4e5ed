package app.redeem

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import unlock.RetainNa

/** The exit dialog's native ad (tm_retain_na), shown once it is loaded. */
object AdsCacheManager {
    /**
     * Shows the loaded ad in [container]; a container that is no view group (a loading indicator) gives its place
     * in its parent to a frame that holds the ad, so the ad takes only that place. The layout, colours and logo are
     * the dialog's look for the ad. Nothing shows while no ad is loaded.
     */
    fun showNativeAds(container: View, layoutId: Int, bgColor: Int, logo: Int, textColor: Int) {
        val ad = RetainNa.getLoadedAd() ?: return
        val place = container as? ViewGroup ?: adPlace(container) ?: return
        ad.show3(place)
    }

    /** A frame put in [view]'s place (same id, index and layout parameters), or null when it has no parent. */
    private fun adPlace(view: View): ViewGroup? {
        val parent = view.parent as? ViewGroup ?: return null
        val index = parent.indexOfChild(view)
        parent.removeViewAt(index)
        val frame = FrameLayout(view.context)
        frame.id = view.id
        parent.addView(frame, index, view.layoutParams)
        return frame
    }
}
