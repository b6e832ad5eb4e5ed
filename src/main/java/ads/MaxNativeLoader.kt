/*
 * Loads an AppLovin native ad whose layout comes from a style-specific view binding. requestAd
 * picks options from MaxAdRegistry by the unit's style and builds a MaxNativeAdViewBinder from the
 * controller those options supply. It then starts a MaxNativeAdLoader with a view made from that
 * binder. NativeAdListener detaches itself and reports either a MaxNativeAdItem or an error to
 * this loader. The loader's onLoaded or onError, from MaxAdLoader, then clears the unit from
 * AdLoadTracker.
 */
package ads

import android.app.Activity
import android.util.Log
import valvabex.AdUnitListener
import app.ads.max.MaxAdRegistry
import app.ads.config2.ValtaRaLog
import app.nativead2.MaxNativeAdItem
import app.nativead2.NativeAdController
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.kk.valtara.config.AdUnit

internal class MaxNativeLoader(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener) :
    MaxAdLoader(oid, adUnit, adUnitListener) {

    override fun requestAd(activity: Activity) {

        val nativeStyle = adUnit.style
        val styleKey = nativeStyle.toString()
        val nativeAdOptions = MaxAdRegistry.nativeAdOptions
        // styles without own options fall back to the "200" entry
        val adStyle = if (!nativeAdOptions.containsKey(styleKey)) "200" else styleKey
        val nativeAdConfig = nativeAdOptions[adStyle]

        if (ValtaRaLog.debugEnabled) Log.i(ValtaRaLog.TAG, "MAXNativeLoader oid = $oid , adStyle: $nativeStyle")

        // For example, a style with no entry of its own looks up "200". If that key is also
        // absent, the config is null and the load fails here before any SDK object is made.
        // onError also unmarks the unit that load marked.
        if (nativeAdConfig == null) {
            onError("Max: $oid, options must be configured")
            return
        }

        val adViewBinding: NativeAdController = nativeAdConfig.getController()

        val binder = MaxNativeAdViewBinder.Builder(adViewBinding.getState())
            .setTitleTextViewId(adViewBinding.getTitleViewId())
            .setBodyTextViewId(adViewBinding.getBodyViewId())
            .setIconImageViewId(adViewBinding.getIconViewId())
            .setMediaContentViewGroupId(adViewBinding.getCount())
            .setCallToActionButtonId(adViewBinding.getCtaViewId())
            .setAdvertiserTextViewId(adViewBinding.getAdvertiserViewId())
            .setOptionsContentViewGroupId(adViewBinding.getOptionsViewId())
            .build()

        val maxNativeAdView = MaxNativeAdView(binder, activity.applicationContext)
        val nativeAdLoader =
            MaxNativeAdLoader(adUnit.value, activity.applicationContext)

        nativeAdLoader.setNativeAdListener(NativeAdListener(nativeAdLoader, this))
        nativeAdLoader.loadAd(maxNativeAdView)
    }

    class NativeAdListener(
        private val loader: MaxNativeAdLoader,
        private val owner: MaxNativeLoader
    ) : MaxNativeAdListener() {
        override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
            // The listener is cleared before reporting, so any later callback from this loader no
            // longer reaches the owner.
            loader.setNativeAdListener(null)
            owner.onError(error.message ?: "")
        }

        override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
            loader.setNativeAdListener(null)
            // The SDK can report success with a null view. That case is turned into an error, so
            // onLoaded only ever receives an item built on a non-null view.
            if (nativeAdView != null) {
                owner.onLoaded(MaxNativeAdItem(nativeAdView, loader, ad, owner.oid, owner.adUnit))
            }
            else {
                owner.onError("nativeAdView returned from AppLovin is null!")
            }
        }
    }
}
