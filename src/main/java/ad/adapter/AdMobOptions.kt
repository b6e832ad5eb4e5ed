/*
 * Bundles what AdMobAdapter2 copies into AdMobHelper: native factories by key, an optional paid
 * listener, and a tracker always taken from RewardCallbacks.admobCallback.
 */
package ad.adapter

import app.ads.nativead.NativeAdFactory
import ads2.RewardCallbacks
import app.ads.callback.AdEventCallback
import com.google.android.gms.ads.AdValue

class AdMobOptions(
    adMobNativeAdOptions: Map<String, NativeAdFactory>,
    paidListener: ((String, AdValue, Int, String, String?) -> Unit)?,
) {
    val nativeAdOptions: Map<String, NativeAdFactory> = adMobNativeAdOptions
    val eventTracker: AdEventCallback = RewardCallbacks.admobCallback
    val paidListener: ((String, AdValue, Int, String, String?) -> Unit)? = paidListener
}
