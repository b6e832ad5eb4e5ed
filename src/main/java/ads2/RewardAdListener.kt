/*
 * Tracks whether a reward was granted during one ad showing: showing an ad clears rewardEarned,
 * the reward callback sets it, and closing only logs it. Subclasses can therefore read the flag
 * once the ad has closed. Load and show errors go to the shared error logger, and the load-started
 * and ad-event callbacks are final no-ops.
 */
package ads2

import android.util.Log
import valvabex.AdListener2
import app.ads.base.BaseBannerAd
import com.android.billingclient.api.o0_2

abstract class RewardAdListener: AdListener2{
    var rewardEarned = false

    override fun onAdLoaded(oid: String) {
    }

    override fun onAdLoadError(placement: String, error: String) {
        AdListener2.AdErrorLogger.logLoadError(placement, error)
    }

    final override fun onAdLoadStarted(placement: String) {

    }
    final override fun onAdFailedToShow(placement: String, error: String) {
        AdListener2.AdErrorLogger.logShowError(placement, error)
    }
    final override fun onAdEvent(ad: BaseBannerAd?) {
    }
    override fun onAdShowed(oid: String) {
        // Reset at each showing so a reward from an earlier ad does not carry over.
        rewardEarned = false
        if (o0_2.u) Log.d("ThemeLog", "onAdShowed rewardEarned $rewardEarned")
    }
    override fun onAdClosed(oid: String) {
        if (o0_2.u) Log.d("ThemeLog", "onAdClosed rewardEarned $rewardEarned")
    }
    override fun onRewardEarned(oid: String) {
        rewardEarned = true
        if (o0_2.u) Log.d("ThemeLog", "onRewardEarned rewardEarned $rewardEarned")
    }
}
