package ads.admob

import android.app.Activity
import app.ads.config.AdConfigManager
import valvabex.AdUnitListener
import ads.loader.BaseAdLoader
import com.kk.valtara.config.AdUnit

abstract class AdMobLoader(
    oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener
) : BaseAdLoader(oid, adUnit, adUnitListener) {

    /**
     * Final so every AdMob format runs the base load step and the SDK initialized check before
     * requestAd ever starts a request.
     */
    final override fun load(activity: Activity) {
        super.load(activity)

        if (!AdConfigManager.adMobInitialized.get()) {
            onError("Admob SDK NOT Initialed")
            return
        }

        requestAd(activity)
    }

    abstract fun requestAd(activity: Activity)

}
