/*
 * Contract for an ad cache bound to one oid: it holds cached ads, manages listeners, reports
 * loading and showability per placement, and shows an ad either fullscreen on an Activity or
 * inside a ViewGroup.
 */
package ads.scene

import valvabex.AdListener2
import android.app.Activity
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.ads.base.CachedAd
import com.kk.valtara.config.AdUnit

interface AdCache {
    val oid: String
    /** all listeners except the scene listener */
    val listeners: List<AdListener2>
    fun getCachedAd(): CachedAd?
    fun getCachedAds(): List<CachedAd>

    fun clear()

    fun putCachedAds(ads: List<CachedAd>)
    fun isFullscreen(): Boolean
    fun addListeners(list: List<AdListener2>)
    fun removeListener(listener: AdListener2)
    /**
     * A null placement is the default for both this and isLoading.
     */
    fun canShowPlacement(placement: String? = null): Boolean
    fun addListener(listener: AdListener2)
    fun show(activity: Activity): AdUnit?
    fun isLoading(placement: String? = null): Boolean
    /**
     * The ViewGroup overload returns the shown banner, while the Activity overload returns an
     * AdUnit.
     */
    fun show(viewGroup: ViewGroup): BaseBannerAd?
    fun canShow(activity: Activity): Boolean
    fun clearListeners()
}
