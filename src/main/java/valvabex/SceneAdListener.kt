/*
 * Wraps another AdListener2. It forwards each event first and then may detach itself from the
 * AdCache. A load that ends, whether it succeeds or fails, always detaches it. For show events, a
 * fullscreen scene keeps it until the ad closes, while any other scene detaches it on show or
 * failed show.
 */
package valvabex

import app.ads.base.BaseBannerAd
import ads.scene.AdCache

/**
 * Forwards every event to [delegate] and removes itself from [adScene]
 * once the ad has finished loading or showing.
 */
class SceneAdListener(
    private val adScene: AdCache,
    private val delegate: AdListener2
) : AdListener2 {

    override fun onRewardEarned(oid: String) {
        delegate.onRewardEarned(oid)
    }

    override fun onAdClosed(oid: String) {
        delegate.onAdClosed(oid)

        // Only a fullscreen scene detaches on close.
        if(adScene.isFullscreen()) {
            adScene.removeListener(this)
        }
    }



    override fun onAdLoadStarted(oid: String) {
        delegate.onAdLoadStarted(oid)
    }

    override fun onAdLoaded(oid: String) {
        delegate.onAdLoaded(oid)
        // Removal comes after forwarding, so the delegate receives the event first.
        adScene.removeListener(this)
    }

    override fun onAdLoadError(oid: String, errorMsg: String) {
        delegate.onAdLoadError(oid, errorMsg)
        adScene.removeListener(this)
    }

    override fun onAdShowed(oid: String) {
        delegate.onAdShowed(oid)
        // A fullscreen scene stays attached here so that the later close still reaches the
        // delegate.
        if(!adScene.isFullscreen()) {
            adScene.removeListener(this)
        }
    }

    override fun onAdFailedToShow(oid: String, errorMsg: String) {
        delegate.onAdFailedToShow(oid, errorMsg)
        if(!adScene.isFullscreen()) {
            adScene.removeListener(this)
        }
    }

    override fun onAdEvent(ad: BaseBannerAd?) {
        delegate.onAdEvent(ad)
    }

}
