package app.redeem

import android.view.View
import android.view.ViewGroup
import unlock.RetainNa

/** The exit dialog's native ad (tm_retain_na), shown once it is loaded. */
object AdsCacheManager {
    /**
     * Shows the loaded ad in [container] (or in its parent when it is no view group); the layout, colours and
     * logo are the dialog's look for the ad. Nothing shows while no ad is loaded.
     */
    fun showNativeAds(container: View, layoutId: Int, bgColor: Int, logo: Int, textColor: Int) {
        val ad = RetainNa.getLoadedAd() ?: return
        val parent = container as? ViewGroup ?: container.parent as? ViewGroup ?: return
        ad.show3(parent)
    }
}
