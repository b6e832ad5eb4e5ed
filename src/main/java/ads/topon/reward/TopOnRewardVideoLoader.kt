/*
 * Loads a TopOn rewarded video for a placement and turns the SDK's load results into the base
 * loader's callbacks. load() runs super.load first, then creates a new ATRewardVideoAd, stores it
 * in rewardVideoAd and attaches the shared listener. A load success wraps the stored ad in a
 * TopOnRewardedAd and passes it to onLoaded. A load failure passes the platform message to
 * onError. Playback events are only logged here, since TopOnRewardedAd installs its own listener
 * when it shows the ad.
 */
package ads.topon.reward

import valvabex.AdUnitListener
import android.app.Activity
import app.ads.config2.ValtaRaLog
import app.topon.TopOnLoader
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.kk.valtara.config.AdUnit

class TopOnRewardVideoLoader(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener) :
    TopOnLoader(oid, adUnit, adUnitListener) {

    /**
     * One listener object serves every ad this loader creates, so its callbacks cannot tell which
     * load fired them and must read rewardVideoAd instead.
     */
    private val listener = object : ATRewardVideoListener {
        override fun onReward(atAdInfo: ATAdInfo?) {
            ValtaRaLog.i { "$oid, TopOnRewardVideoLoader: onReward() $atAdInfo" }
        }

        override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
            ValtaRaLog.i { "$oid, TopOnRewardVideoLoader: onRewardedVideoAdPlayStart() $atAdInfo" }
        }

        override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {
            ValtaRaLog.i { "$oid, TopOnRewardVideoLoader: onRewardedVideoAdPlayEnd() $atAdInfo" }
        }

        override fun onRewardedVideoAdPlayFailed(
            adError: AdError?,
            atAdInfo: ATAdInfo?
        ) {
            ValtaRaLog.i { "$oid, TopOnRewardVideoLoader: onRewardedVideoAdPlayFailed() ${adError?.fullErrorInfo} , info = $atAdInfo" }
        }

        override fun onRewardedVideoAdLoaded() {
            ValtaRaLog.i { "$oid, TopOnRewardVideoLoader: onRewardedVideoAdLoaded() " }
            // Reads the newest ad, so after repeated load calls a load event wraps the latest
            // instance.
            val ad = rewardVideoAd
            // If no ad has been stored yet, the event is dropped and onLoaded is not raised.
            if (ad != null) {
                onLoaded(TopOnRewardedAd(ad, oid, adUnit))
            }
        }

        override fun onRewardedVideoAdFailed(atAdError: AdError?) {
            ValtaRaLog.i { "$oid, TopOnRewardVideoLoader: onRewardedVideoAdFailed() ${atAdError?.fullErrorInfo}" }
            // A null error becomes an empty message, so onError always gets a non-null string.
            onError(atAdError?.platformMSG ?: "")
        }

        override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {
            ValtaRaLog.i { "$oid, TopOnRewardVideoLoader: onRewardedVideoAdPlayClicked() $atAdInfo" }
        }

        override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
            ValtaRaLog.i { "$oid, TopOnRewardVideoLoader: onRewardedVideoAdClosed() $atAdInfo" }
        }
    }

    /**
     * Holds only the most recently created ad, because each load call overwrites it.
     */
    private var rewardVideoAd: ATRewardVideoAd? = null

    override fun load(activity: Activity) {
        // The base class's load runs before any ad object exists for this call.
        super.load(activity)
        // Creates a fresh ad for the placement and starts loading it
        val ad = ATRewardVideoAd(activity, placementId)
        rewardVideoAd = ad
        ad.setAdListener(listener)
        ad.load()
    }

}
