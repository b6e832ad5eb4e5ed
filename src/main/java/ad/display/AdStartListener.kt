/*
 * Reacts to load callbacks for an ad tied to an AdViewHolder. Once the ad loads, it shows it in
 * the held container through AdSceneManager, but only while that view is attached and the activity
 * is not finishing. Load and show errors go to the shared logger, and the other callbacks do
 * nothing.
 */
package ad.display

import valvabex.AdListener2
import app.ads.base.BaseBannerAd
import app.ads.config2.ActivityUtil
import app.ads.config2.ValtaRaLog
import ads.scene.AdSceneManager

class AdStartListener(val owner: AdViewHolder, val preload: Boolean) : AdListener2 {

    override fun onAdLoadStarted(oid: String) {
    }

    override fun onAdLoaded(oid: String) {
        // The holder keeps only weak references, so a container that has been collected ends the
        // callback silently.
        val viewGroup = owner.viewGroupRef.get() ?: return
        if (viewGroup.isAttachedToWindow) {
            val activity = owner.activityRef.get()
            if (ActivityUtil.isFinishing(activity)) {
                ValtaRaLog.log { "------------ $oid loaded, activity hasFinishing --------------" }
            } else {
                ValtaRaLog.log { "------------ $oid loaded, show --------------" }
                val listener = owner.listenerRef.get()
                val ad = AdSceneManager.showWithFallback(viewGroup, oid, listener, null, true)
                listener?.onAdEvent(ad)
                // When preload is true, AdSceneManager.show is also called for the activity, after
                // the container display and the listener notification.
                if (preload) activity?.let { AdSceneManager.show(it, oid, null) }
            }
        } else {
            ValtaRaLog.log { "------------ $oid loaded, view inactive --------------" }
        }
    }

    override fun onAdShowed(oid: String) {
    }

    override fun onRewardEarned(oid: String) {
    }

    override fun onAdLoadError(oid: String, error: String) {
        AdListener2.AdErrorLogger.logLoadError(oid, error)
    }

    override fun onAdClosed(oid: String) {
    }

    override fun onAdFailedToShow(oid: String, error: String) {
        AdListener2.AdErrorLogger.logShowError(oid, error)
    }

    override fun onAdEvent(ad: BaseBannerAd?) {
    }
}
