/*
 * Wraps an AdMob AdView as a banner ad. show3 moves the view into a given container and attaches a
 * paid-event listener each time it is shown, and releaseView destroys the view.
 */
package app.admob

import android.view.View
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.dispatch2.MultiCallbackAdapter
import com.google.android.gms.ads.AdView
import com.kk.valtara.config.AdUnit

class AdmobAdView(
    internal val adView: AdView,
    oid: String,
    adUnit: AdUnit
) : BaseBannerAd(oid, adUnit) {

    internal var delegateOid: String? = null

    override fun setDelegateOid(delegateOid: String) {
        this.delegateOid = delegateOid
    }

    override fun releaseView() {
        adView.destroy()
    }

    override fun show3(parent: ViewGroup) {
        // The container is cleared first, then the view is detached from any previous parent,
        // because a view that still has a parent cannot be added again.
        parent.removeAllViews()
        if (adView.parent != null) {
            val oldParent = adView.parent as ViewGroup
            oldParent.removeView(adView)
        }
        adView.onPaidEventListener = MultiCallbackAdapter(this)
        parent.addView(adView)
        adView.visibility = View.VISIBLE
        parent.visibility = View.VISIBLE
    }

    override fun toString(): String {
        return "AdView-Admob: , " + super.toString()
    }
}
