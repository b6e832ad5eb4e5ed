/*
 * Wraps a loaded app-open ad so it can be shown as a shared full-screen ad. show() sets a callback
 * that passes the ad's shown, dismissed and failed-to-show events to the caller's AdCallback, adds
 * a paid-event listener tied to this wrapper, and then shows the ad. The delegate id is only
 * stored in the field.
 */
package ads.appopen

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.kk.valtara.config.AdUnit
import valvabex.AdCallback
import app.ads.base.FullScreenAd
import paid.PaidEventListener

class AppOpenAdWrapper(@JvmField val appOpenAd: AppOpenAd, oid: String, adUnit: AdUnit) :
    FullScreenAd(appOpenAd, oid, adUnit) {
    @JvmField
    var delegateOid: String? = null
    override fun show(activity: Activity, callback: AdCallback) {
        // Both listeners are set before show() so that events raised while showing reach this
        // call's callback and not an older one.
        appOpenAd.fullScreenContentCallback = FullScreenCallback(callback)
        appOpenAd.setOnPaidEventListener(PaidEventListener(this))
        appOpenAd.show(activity)
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }

    class FullScreenCallback(private val callback: AdCallback) : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            callback.onAdClosed()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            callback.onAdFailedToShow(adError.message)
        }

        override fun onAdShowedFullScreenContent() {
            callback.onAdShowed()
        }
    }
}
