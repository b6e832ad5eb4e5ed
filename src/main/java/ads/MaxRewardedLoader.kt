/*
 * Loads an AppLovin rewarded ad after MaxAdLoader.load has accepted the request and marked the
 * unit. The ad object comes from MaxRewardedAd.getInstance for the unit id, and loadAd runs only
 * after the listener is set. On failure the listener calls this loader's onError, which unmarks
 * the unit. On success it passes a MaxRewardedAdShow to onLoaded.
 */
package ads

import android.app.Activity
import valvabex.AdUnitListener
import app.ads.MaxRewardedListener
import rewardad.MaxRewardedAdShow
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxRewardedAd
import com.kk.valtara.config.AdUnit

internal class MaxRewardedLoader(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): MaxAdLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {
        val rewardedAd = MaxRewardedAd.getInstance(adUnit.value, activity)
        rewardedAd.setListener(object: MaxRewardedListener(oid) {
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                super.onAdLoadFailed(adUnitId, error)
                this@MaxRewardedLoader.onError(error.message ?: "")
            }
            override fun onAdLoaded(ad: MaxAd) {
                super.onAdLoaded(ad)
                onLoaded(
                    MaxRewardedAdShow(
                        rewardedAd,
                        oid, adUnit
                    )
                )
            }
        })
        rewardedAd.loadAd()
    }
}
