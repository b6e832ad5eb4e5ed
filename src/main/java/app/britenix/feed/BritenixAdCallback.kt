/*
 * Ad listener that reacts only to a finished load: it asks the fragment's view model to put an ad
 * at the position given when the listener was built.
 */
package app.britenix.feed

import valvabex.AdListener2
import app.ads.base.BaseBannerAd

class BritenixAdCallback(private val owner: BritenixListFragment, private val position: Int) : AdListener2 {
    override fun onAdLoaded(oid: String) {
        // The position is fixed when the callback is made, so later list changes do not move it.
        owner.viewModel.replaceWithAd(position, owner.britenixType)
    }

    override fun onAdShowed(oid: String) {
    }

    override fun onRewardEarned(oid: String) {
    }

    override fun onAdClosed(oid: String) {
    }

    override fun onAdLoadStarted(oid: String) {
    }

    override fun onAdEvent(ad: BaseBannerAd?) {
    }
}
