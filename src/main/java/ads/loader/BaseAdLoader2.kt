package ads.loader

import android.app.Activity
import com.kk.valtara.config.AdUnit
import valvabex.AdUnitListener
import app.ads.base.CachedAd

abstract class BaseAdLoader2(
    final override val oid: String,
    final override val adUnit: AdUnit,
    private val adUnitListener: AdUnitListener
) : AdLoader2 {

    /**
     * By default, reports a reward as earned without showing anything. Subclasses override this.
     */
    override fun show(activity: Activity) {
        adUnitListener.onAdUnitRewardEarned(oid, adUnit)
    }

    open fun onLoaded(ad: CachedAd) {
        adUnitListener.onAdUnitLoaded2(ad)
    }

    /**
     * Errors are reported to the listener as a failure to show.
     */
    open fun onError(errorMsg: String) {
        adUnitListener.onAdUnitFailedToShow(oid, adUnit, errorMsg)
    }
}
