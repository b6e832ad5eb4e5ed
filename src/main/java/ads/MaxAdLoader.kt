package ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import valvabex.AdUnitListener
import ads.loader.BaseAdLoader
import app.ads.base.CachedAd
import app.rewardad.RewardAdPresenter
import com.applovin.sdk.AppLovinSdk
import com.kk.valtara.config.AdUnit

internal abstract class MaxAdLoader(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): BaseAdLoader(oid, adUnit, adUnitListener) {

    abstract fun requestAd(activity: Activity)

    /**
     * Only one request per ad unit value may be in flight. A unit already listed in
     * RewardAdPresenter.shownIds is never requested again.
     */
    override fun load(activity: Activity) {
        super.load(activity)
        // a request is only started when the SDK is ready and this unit isn't already tracked elsewhere
        var didError = false
        if (!AppLovinSdk.getInstance(activity.applicationContext).isInitialized) {
            // Rejections are posted, so onError runs after load returns rather than inside it.
            mainHandler.post {
                onError("AppLovinSdk not initialized yet")
            }
            didError = true
        }
        else if (AdLoadTracker.loadingIds.contains(adUnit.value)) {
            mainHandler.post {
                super.onError("AppLovin Load already loading: ${adUnit.value}")
            }
            didError = true
        }
        else if (RewardAdPresenter.shownIds.contains(adUnit.value)) {
            mainHandler.post {
                onError("AppLovin Load already finished: ${adUnit.value}")
            }
            didError = true
        }
        if (didError) return
        // Marked before requestAd so a second load for the same unit during loading is turned
        // away.
        AdLoadTracker.loadingIds.add(adUnit.value)

        requestAd(activity)
    }

    override fun onError(errorMsg: String) {
        super.onError(errorMsg)
        // Clearing the mark lets the same unit be requested again after a failure.
        AdLoadTracker.loadingIds.remove(adUnit.value)
    }

    override fun onLoaded(ad: CachedAd) {
        super.onLoaded(ad)
        AdLoadTracker.loadingIds.remove(adUnit.value)
    }

    companion object {
        /**
         * Shared by all loaders; the posted callbacks always run on the main thread.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
