/*
 * Wraps a TopOn ATBannerView as a cacheable banner ad. show3 moves the view into the given
 * container. Before adding the view, it attaches a revenue listener bound to this ad and a per-ad
 * source-status listener. releaseView destroys the SDK view, and BaseBannerAd.destroy calls it.
 * The status listener only writes debug logs tagged with the ad's oid.
 */
package ads.topon

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.ads.config2.ValtaRaLog
import app.callbacks2.ListenerAdapter
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdSourceStatusListener
import com.anythink.core.api.AdError
import com.kk.valtara.config.AdUnit

class TopOnBannerAd(
    private val adView: ATBannerView,
    oid: String,
    adUnit: AdUnit
) : BaseBannerAd(oid, adUnit) {

    /**
     * Set through setDelegateOid and stays null until that is called.
     */
    internal var delegateOid: String? = null

    /**
     * Built once per ad, so each show3 call reattaches the same listener instance with this ad's
     * oid as its log prefix.
     */
    private val statusListener = TopOnSourceStatusListener(oid)

    override fun show3(parent: ViewGroup) {
        // Any previous content of the container is dropped, so the banner becomes its only child.
        parent.removeAllViews()
        // An Android view can have only one parent, and addView throws if the view already has
        // one, so the banner is detached from wherever it was shown before.
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        adView.setAdRevenueListener(ListenerAdapter(
            this@TopOnBannerAd,
            5
        ))
        adView.setAdSourceStatusListener(statusListener)
        parent.addView(adView)
        // Both the banner and the container are set visible, in case either was hidden before this
        // call.
        adView.visibility = View.VISIBLE
        parent.visibility = View.VISIBLE
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }

    override fun releaseView() {
        // Frees the SDK banner view itself and is reached through BaseBannerAd.destroy.
        adView.destroy()
    }

    /**
     * Only logs, and only when ValtaRaLog.debugEnabled is set. Load and bidding outcomes are not
     * acted on here.
     */
    class TopOnSourceStatusListener(private val oid: String) :
        ATAdSourceStatusListener {
        override fun onAdSourceAttempt(adInfo: ATAdInfo?) {
            if (ValtaRaLog.debugEnabled) {
                Log.i(
                    ValtaRaLog.TAG, "$oid" +
                            ", TopOnBannerAdView: onAdSourceAttempt() "
                )
            }
        }

        override fun onAdSourceLoadFilled(adInfo: ATAdInfo?) {
            if (ValtaRaLog.debugEnabled) {
                Log.i(
                    ValtaRaLog.TAG, "$oid" +
                            ", TopOnBannerAdView: onAdSourceLoadFilled() "
                )
            }
        }

        override fun onAdSourceLoadFail(
            adInfo: ATAdInfo?,
            adError: AdError?
        ) {
            if (ValtaRaLog.debugEnabled) {
                Log.i(
                    ValtaRaLog.TAG, "$oid" +
                            ", TopOnBannerAdView: onAdSourceLoadFail() info = $adInfo , error = ${adError?.printStackTrace()}"
                )
            }
        }

        override fun onAdSourceBiddingAttempt(adInfo: ATAdInfo?) {
            if (ValtaRaLog.debugEnabled) {
                Log.i(
                    ValtaRaLog.TAG, "$oid" +
                            ", TopOnBannerAdView: onAdSourceBiddingAttempt() "
                )
            }
        }

        override fun onAdSourceBiddingFilled(adInfo: ATAdInfo?) {
            if (ValtaRaLog.debugEnabled) {
                Log.i(
                    ValtaRaLog.TAG, "$oid" +
                            ", TopOnBannerAdView: onAdSourceBiddingFilled() "
                )
            }
        }

        override fun onAdSourceBiddingFail(
            adInfo: ATAdInfo?,
            adError: AdError?
        ) {
            if (ValtaRaLog.debugEnabled) {
                Log.i(
                    ValtaRaLog.TAG, "$oid" +
                            ", TopOnBannerAdView: onAdSourceBiddingFail() "
                )
            }
        }
    }
}
