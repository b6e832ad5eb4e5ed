/*
 * Holds process-wide AdMob state and helpers shared by the adapter and the loaders. The paid-event
 * listener, event tracker and native factory cache are filled by AdMobAdapter2's constructor and
 * read later, so calls made before any adapter exists see null or an empty cache. It also sizes
 * adaptive banners and forwards shown, rewarded and paid events.
 */
package ad.adapter

import app.ads.nativead.NativeAdFactory
import android.content.Context
import android.content.res.Resources
import app.ads.callback.AdEventCallback
import app.ads.config2.ValtaRaLog
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue

object AdMobHelper {

    var paidEventListener: ((String, AdValue, Int, String, String?) -> Unit)? = null
    var eventTracker: AdEventCallback? = null
    val adUnitCache: HashMap<String, NativeAdFactory> = HashMap()

    /**
     * This is read once, when the object is first used, so a later rotation or resize does not
     * change it.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    fun getBannerSize(context: Context): AdSize {
        return try {
            val density = Resources.getSystem().displayMetrics.density
            // Converts pixels to dp and truncates the result, so 1080 px at density 2.75 gives
            // 392.
            val adWidth = (screenWidth / density).toInt()
            ValtaRaLog.log { "AdmobAdHelper: getBannerSize(): adWidth: $adWidth" }
            AdSize.getPortraitAnchoredAdaptiveBannerAdSize(
                context,
                adWidth
            )
        } catch (e: Exception) {
            // Any failure falls back to the fixed standard banner size.
            e.printStackTrace()
            AdSize.BANNER
        }
    }

    fun getAdUnitOptions(iid: Int): NativeAdFactory? {
        val key = iid.toString()
        val defaultKey = "200"
        // Unknown ids fall back to the "200" entry, and if that entry is also absent the result is
        // null.
        return adUnitCache[if (adUnitCache.containsKey(key)) key else defaultKey]
    }

    fun removeMediationPrefix(adapter: String?): String? {
        // Null stays null, and names without the prefix are returned unchanged.
        return adapter?.removePrefix("com.google.ads.mediation.")
    }

    /**
     * A rewarded ad of [adUnitId] was shown: reported to the event tracker, with the adapter as source.
     */
    fun notifyShown(oid: String, adUnitId: String, adapter: String?) {
        ValtaRaLog.log { "AdmobAdHelper: $oid shown, adUnitId: $adUnitId" }
        eventTracker?.notifyShown(oid, adapter)
    }

    /**
     * The user earned the reward of a rewarded ad of [adUnitId]: reported to the event tracker.
     */
    fun notifyRewarded(oid: String, adUnitId: String, adapter: String?) {
        ValtaRaLog.log { "AdmobAdHelper: $oid rewarded, adUnitId: $adUnitId" }
        eventTracker?.notifyRewarded(oid, adapter)
    }

    fun reportPaidEvent(
        oid: String,
        adValue: AdValue,
        adFormat: Int,
        adUnitId: String,
        adapter: String?
    ) {
        paidEventListener?.invoke(oid, adValue, adFormat, adUnitId, adapter)
    }
}
