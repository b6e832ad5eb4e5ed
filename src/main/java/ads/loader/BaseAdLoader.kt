package ads.loader

import android.app.Activity
import com.kk.valtara.config.AdUnit
import valvabex.AdUnitListener
import app.ads.base.CachedAd

abstract class BaseAdLoader(
    final override val oid: String,
    final override val adUnit: AdUnit,
    private val adUnitListener: AdUnitListener
) : AdLoader {

    /**
     * By default, only reports the load as started. Subclasses override this.
     */
    override fun load(activity: Activity) {
        adUnitListener.onAdUnitLoadStarted(oid, adUnit)
    }

    open fun onLoaded(ad: CachedAd) {
        adUnitListener.onAdUnitLoaded(ad)
    }

    /**
     * Errors are reported to the listener as a load error.
     */
    open fun onError(errorMsg: String) {
        adUnitListener.onAdUnitLoadError(oid, adUnit, errorMsg)
    }
}
