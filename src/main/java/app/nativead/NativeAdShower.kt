/*
 * Connects ad display to one AdUnitListener for a fixed oid and adUnit. renderInto attaches a
 * banner ad to a ViewGroup. canShow starts a full-screen ad with this object as its AdCallback.
 * The callback methods pass close, show failure, show and reward on to the listener with the same
 * oid and adUnit.
 */
package app.nativead

import android.app.Activity
import android.view.ViewGroup
import ad.adapter.AdMobHelper
import ad.display.AdViewController
import valvabex.AdCallback
import valvabex.AdUnitListener
import app.ads.nativead.NativeAdRenderer
import app.ads.base.BaseBannerAd
import app.ads.base.FullScreenAd
import com.kk.valtara.config.AdUnit

public class NativeAdShower(val oid: String, val adUnit: AdUnit, val adUnitListener: AdUnitListener) : AdViewController, AdCallback {

    override fun renderInto(viewGroup: ViewGroup, ad: BaseBannerAd): BaseBannerAd? {
        // A native renderer needs options for the unit's style. Without them, the show is reported
        // as failed and nothing is attached.
        if (ad is NativeAdRenderer && AdMobHelper.getAdUnitOptions(adUnit.style) == null) {
            adUnitListener.onAdUnitFailedToShow(oid, adUnit, "missing AdMobNativeAdOptions");
            return null;
        }
        ad.show3(viewGroup);
        adUnitListener.onAdUnitShowed(oid, adUnit);
        return ad;
    }

    /**
     * Returns true as soon as show is called; whether the ad appeared comes later through
     * onAdShowed or onAdFailedToShow.
     */
    override fun canShow(activity: Activity, ad: FullScreenAd): Boolean {
        ad.show(activity, this);
        return true;
    }

    override fun onAdClosed() {
        adUnitListener.onAdUnitClosed(oid, adUnit);
    }

    override fun onAdFailedToShow(errorMsg: String) {
        adUnitListener.onAdUnitFailedToShow(oid, adUnit, errorMsg);
    }

    override fun onAdShowed() {
        adUnitListener.onAdUnitShowed(oid, adUnit);
    }

    override fun onRewardEarned() {
        adUnitListener.onAdUnitRewardEarned(oid, adUnit);
    }


}
