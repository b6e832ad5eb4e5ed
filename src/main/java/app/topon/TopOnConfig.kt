package app.topon

import app.ads.config2.ValtaRaLog

import com.anythink.core.api.ATAdInfo
import ads.callback.RewardEventListener
import ads.callback.AdShowListener
import app.nativead.shower.NativeBindingFactory

object TopOnConfig {

    /**
     * Keyed by style number as text, e.g. style 3 is looked up under "3".
     */
    val options = HashMap<String, NativeBindingFactory>()

    fun getOptionsByFormat(style: Int): NativeBindingFactory? {
        val adStyle = style.toString()
        // styles without their own options use the options stored under "200"
        return options[if (options.containsKey(adStyle)) adStyle else "200"]
    }

    // Listener
    var onRevenueListener: AdShowListener? = null
    var rewardEventListener: RewardEventListener? = null
    /**
     * Does nothing while no revenue listener is set.
     */
    fun notifyRevenue(placementId: String, atAdInfo: ATAdInfo?) {
        onRevenueListener?.onAdEvent(placementId, atAdInfo)
    }

    /**
     * A rewarded video started playing: reported as shown to the reward listener, if any.
     */
    fun notifyShown(oid: String, placementId: String, networkName: String?) {
        ValtaRaLog.d { "$oid, TopOn reward video shown, placementId: $placementId" }
        rewardEventListener?.onAdShown(oid, networkName)
    }

    /**
     * The user earned the reward of a rewarded video: reported to the reward listener, if any.
     */
    fun notifyRewarded(oid: String, placementId: String, networkName: String?) {
        ValtaRaLog.d { "$oid, TopOn reward earned, placementId: $placementId" }
        rewardEventListener?.onRewardEarned(oid, networkName)
    }

}
