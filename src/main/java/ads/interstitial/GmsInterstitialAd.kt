/*
 * Wraps a loaded Google Mobile Ads interstitial as a FullScreenAd so callers can show it through
 * their own AdCallback. show first installs the content callback and the paid-event listener, then
 * displays the ad. The listeners go on before display so that the first showed or failed event
 * already reaches them.
 */
package ads.interstitial

import android.app.Activity
import valvabex.AdCallback
import app.ads.base.FullScreenAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.dispatch2.MultiCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.kk.valtara.config.AdUnit

class GmsInterstitialAd(val interstitialAd: InterstitialAd,
                        oid:String,
                        adUnit: AdUnit) : FullScreenAd(interstitialAd,oid,adUnit) {
    /**
     * JvmField exposes this as a plain public field to Java callers. setDelegateOid writes it.
     */
    @JvmField
    var delegateOid:String? = null

    /**
     * Translates the SDK's full-screen events into AdCallback calls. Only an error's message is
     * passed on when showing fails.
     */
    class InterstitialCallback2(private val callback: AdCallback) : FullScreenContentCallback() {

        override fun onAdShowedFullScreenContent() {
            callback.onAdShowed()
        }

        override fun onAdDismissedFullScreenContent() {
            callback.onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            callback.onAdFailedToShow(adError.message)
        }
    }

    override fun show(activity: Activity, callback: AdCallback) {
        interstitialAd.fullScreenContentCallback = InterstitialCallback2(callback)
        // Paid events go to a MultiCallback built from this ad.
        interstitialAd.onPaidEventListener =
            MultiCallback(this, 0)
        interstitialAd.show(activity)
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }
}
