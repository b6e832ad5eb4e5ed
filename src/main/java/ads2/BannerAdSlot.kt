/*
 * Embedded banner slot that fetches an already loaded banner by oid and places one into a
 * container through AdConfigManager, keeping the last banner it created. createBanner builds a new
 * banner only when the container is empty or force is set.
 */
package ads2

import valvabex.AdListener2
import android.app.Activity
import android.view.ViewGroup
import app.ads.base.BaseBannerAd
import app.ads.config.AdConfigManager

abstract class BannerAdSlot(oid: String) : BaseAd(oid) {
    private var bannerView: BaseBannerAd? = null

    fun getLoadedAd(): BaseBannerAd? {
        val ad = AdConfigManager.getLoadedBannerAd(oid)
        return ad
    }

    fun attachBanner(container: ViewGroup, activity: Activity?): BaseBannerAd? {
        return createBanner(container, activity)
    }

    fun createBanner(
        container: ViewGroup,
        activity: Activity? = null,
        force: Boolean = false,
        listener: AdListener2? = null,
        embedded: Boolean = true
    ): BaseBannerAd? {
        // An occupied container returns the remembered banner instead, which is null if this slot
        // never created one.
        if (force || container.childCount == 0) {
            bannerView = AdConfigManager.showEmbedded(container, oid, listener, activity, embedded)
        }
        return bannerView
    }

}
