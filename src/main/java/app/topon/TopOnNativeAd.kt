package app.topon

import valvabex.AdCallback
import valvabex.AdUnitListener
import android.app.Activity
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.ads.base.FullScreenAd
import com.kk.valtara.config.AdUnit
import ad.display.AdViewController
import app.nativead.shower.TopOnNativeAdShower

class TopOnNativeAd(
    val oid: String,
    val adUnit: AdUnit,
    val adUnitListener: AdUnitListener
) : AdViewController, AdCallback {

    override fun renderInto(parent: ViewGroup, ad: BaseBannerAd): BaseBannerAd? {
        // Only native showers need registered binding options; other banner ads render directly.
        if (ad is TopOnNativeAdShower) {
            // Native ads need options registered for their style
            if (TopOnConfig.getOptionsByFormat(adUnit.style) == null) {
                // With no options for this style and none under "200", nothing is shown and null
                // is returned.
                adUnitListener.onAdUnitFailedToShow(oid, adUnit, "missing TopOnNativeAdOptions")
                return null
            }
        }
        ad.show3(parent)
        // The show is reported only after the ad is placed in parent.
        adUnitListener.onAdUnitShowed(oid, adUnit)
        return ad
    }

    override fun canShow(activity: Activity, ad: FullScreenAd): Boolean {
        // Always answers true once show is called with this as the callback.
        ad.show(activity, this)
        return true
    }

    /* Override Callback */
    override fun onAdShowed() {
        adUnitListener.onAdUnitShowed(oid, adUnit)
    }

    override fun onAdClosed() {
        adUnitListener.onAdUnitClosed(oid, adUnit)
    }

    override fun onAdFailedToShow(errorMsg: String) {
        adUnitListener.onAdUnitFailedToShow(oid, adUnit,  errorMsg)
    }

    /**
     * A reward earned is passed on to the listener.
     */
    override fun onRewardEarned() {
        adUnitListener.onAdUnitRewardEarned(oid, adUnit)
    }
}
