package adrewards

import ad.adapter.AdMobHelper
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import rewardedads.RewardedAdHolder
import valvabex.AdCallback

/**
 * Passes the reward of an AdMob rewarded ad to its callback, then reports it to AdMobHelper. Kind 2,
 * the one the code uses, is a rewarded ad held by a RewardedAdHolder.
 */
class RewardListener(
    private val callback: AdCallback,
    private val holder: RewardedAdHolder,
    private val kind: Int,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) {
        callback.onRewardEarned()
        AdMobHelper.notifyRewarded(holder.resolveOid(), holder.rewardedAd.adUnitId, holder.adUnit.mediationName)
    }
}
