/*
 * Shows a loaded MAX native ad view as a banner-style ad. show3 puts the view in the given parent
 * and attaches a revenue listener tagged with delegateOid, or with oid when none is set.
 * releaseView destroys the ad through its loader.
 */
package app.nativead2

import android.view.View
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.listener.ListenerAdapter
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.kk.valtara.config.AdUnit

class MaxNativeAdItem(
        val nativeAdView: MaxNativeAdView,
        val nativeAdLoader: MaxNativeAdLoader,
        val ad: MaxAd,
        oid: String,
        adUnit: AdUnit,
) : BaseBannerAd(oid, adUnit) {
    @JvmField
    var delegateOid: String? = null

    override fun show3(parent: ViewGroup) {
        val adUnitId = delegateOid ?: oid
        parent.removeAllViews()
        // A View can have only one parent, so it is detached from any earlier one; otherwise
        // addView would throw IllegalStateException.
        nativeAdView.parent?.let { (it as? ViewGroup)?.removeView(nativeAdView) }
        nativeAdLoader.setRevenueListener(ListenerAdapter(adUnitId, 9))
        parent.addView(nativeAdView)
        nativeAdView.visibility = View.VISIBLE
        parent.visibility = View.VISIBLE
    }

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }

    override fun releaseView() {
        nativeAdLoader.destroy(ad)
    }

}
