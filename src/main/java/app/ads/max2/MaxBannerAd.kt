/*
 * Wraps a MaxAdView as a banner that is moved into a host container by show3 and destroyed by
 * releaseView. Format 7 gets a fixed 300 by 250 dp box; every other format gets a full-width strip
 * 50 dp high.
 */
package app.ads.max2

import android.view.View.VISIBLE
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.dispatch2.ListenerAdapter
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.kk.valtara.config.AdUnit

class MaxBannerAd(val adView: MaxAdView, oid: String, adUnit: AdUnit) :
    BaseBannerAd(oid, adUnit) {

    /**
     * Null until setDelegateOid is called; nothing in this class reads it.
     */
    internal var delegateOid: String? = null

    override fun show3(parent: ViewGroup) {
        // The container is emptied and the ad view detached from any earlier parent, because a
        // view may have only one parent and addView would otherwise throw.
        parent.removeAllViews()
        val parent2 = adView.parent
        if (parent2 != null && parent2 is ViewGroup) {
            parent2.removeView(adView)
        }
        adView.setRevenueListener(ListenerAdapter(this, 6))

        parent.visibility = VISIBLE
        val width: Int
        val height: Int
        if (adUnit.format == 7) {
            width = AppLovinSdkUtils.dpToPx(parent.context, 300)
            height = AppLovinSdkUtils.dpToPx(parent.context, 250)
        } else {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = AppLovinSdkUtils.dpToPx(parent.context, 50)
        }
        // Sizes are converted from dp to pixels for the parent's context; MATCH_PARENT is a flag
        // and is passed through unconverted.
        adView.layoutParams = ViewGroup.LayoutParams(width, height)
        parent.addView(adView)
        adView.visibility = VISIBLE
        // Auto refresh starts only once the view is attached and visible.
        adView.startAutoRefresh()
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }

    override fun releaseView() {
        adView.destroy()
    }
}
