/*
 * Holds the listeners of one ad cache, identified by oid, and passes each ad event on to all of
 * them; subclasses supply the cached ads, the fullscreen flag and the show logic. A listener is
 * sorted by type into one of two lists, and every notify method walks a combined copy with
 * listeners before extraListeners. createAdShower builds a show controller from the ad provider
 * registry, while getEmbeddedAd and getFullscreenAd check the kind of the cached ad. Every failure
 * path reports to listeners through notifyAdFailedToShow instead of throwing.
 */
package ads.scene

import ad.display.AdViewController
import valvabex.AdListener2
import valvabex.AdUnitListener
import valvabex.LoggingAdListener
import valvabex.SceneAdListener
import android.app.Activity
import android.util.Log
import app.ads.base.BaseBannerAd
import app.ads.base.CachedAd
import app.ads.base.FullScreenAd
import app.ads.config2.ValtaRaLog
import app.ads.timing.TimedAdShower
import ads.provider.AdProviderRegistry
import com.kk.valtara.config.AdUnit
import java.lang.ref.WeakReference

abstract class AbstractAdCache (
    final override val oid: String
): AdCache {
    /**
     * Kept weak so the cache does not hold the Activity alive; clear() drops it entirely.
     */
    var activityRef: WeakReference<Activity>? = null
    final override val listeners = ArrayList<AdListener2>()
    /** scene listeners */
    val extraListeners = ArrayList<AdListener2>()
    /**
     * A new list is built on each read, so a listener added or removed during a notify loop does
     * not disturb that loop.
     */
    val allListeners: List<AdListener2>
        get() = listeners + extraListeners

    fun getActivity(): Activity? = activityRef?.get()

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun notifyAdShowed() {
        allListeners.forEach { it.onAdShowed(oid) }
    }

    fun notifyAdFailedToShow(errorMsg: String) {
        allListeners.forEach { it.onAdFailedToShow(oid, errorMsg) }
    }

    open fun onLoadFailed() {
    }

    open fun onShown() {
    }

    /**
     * Listeners hear of the error before the onLoadFailed hook runs.
     */
    fun notifyLoadError(errorMsg: String) {
        allListeners.forEach { it.onAdLoadError(oid, errorMsg) }
        onLoadFailed()
    }

    fun notifyAdLoadStarted() {
        allListeners.forEach { it.onAdLoadStarted(oid) }
    }

    fun notifyAdClosed() {
        allListeners.forEach { it.onAdClosed(oid) }
    }

    /**
     * The load completed: listeners are told, then onShown runs.
     */
    fun notifyAdLoaded() {
        allListeners.forEach { it.onAdLoaded(oid) }
        onShown()
    }

    fun notifyAdRewarded() {
        allListeners.forEach { it.onRewardEarned(oid) }
    }

    /**
     * Runs after the list fields above are set, so addListener has somewhere to store
     * LoggingAdListener; clear and clearListeners remove it as well.
     */
    init {
        addListener(LoggingAdListener)
    }

    override fun clear() {
        listeners.clear()
        extraListeners.clear()
        activityRef = null
    }

    /**
     * The base version only logs the number of ads when debug logging is on and stores nothing.
     */
    override fun putCachedAds(ads: List<CachedAd>) {
        if (ValtaRaLog.debugEnabled) Log.i(ValtaRaLog.TAG, "putCacheAds oid: ${this.oid}" + " , ads: ${ads.size}")
    }

    final override fun clearListeners() {
        listeners.clear()
        extraListeners.clear()
    }

    /**
     * When listeners is empty, the whole list is appended as given, with no SceneAdListener
     * sorting and no duplicate check, so [A, A] leaves A twice; otherwise each entry goes through
     * addListener.
     */
    final override fun addListeners(list: List<AdListener2>) {
        if (listeners.isEmpty()) {
            listeners.addAll(list)
        } else {
            list.forEach { addListener(it) }
        }
    }

    /**
     * Removes every equal entry from both lists, including duplicates.
     */
    final override fun removeListener(listener: AdListener2) {
        listeners.removeAll { it == listener }
        extraListeners.removeAll { it == listener }
    }

    /**
     * SceneAdListener instances go to extraListeners and all others to listeners, each skipped if
     * already present.
     */
    final override fun addListener(listener: AdListener2) {
        if (listener is SceneAdListener) {
            if (!extraListeners.contains(listener)) extraListeners.add(listener)
        } else {
            if (!listeners.contains(listener)) listeners.add(listener)
        }
    }

    /**
     * Asks providers in registry order and uses the first one whose name equals adUnit.source and
     * whose loader is non-null; later providers are not asked.
     */
    fun createAdShower(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): AdViewController? {
        var result: TimedAdShower? = null
        AdProviderRegistry.providers.forEach { provider ->
            if (provider.getName() == adUnit.source) {
                val viewController = provider.createLoader(
                    oid, adUnit, adUnitListener)
                if (viewController != null) {
                    result = TimedAdShower(viewController)
                }
            }
            if (result != null) {
                return result
            }
        }
        // Reached only when no provider produced a controller, so listeners get a show failure and
        // null is returned.
        if (result == null) { notifyAdFailedToShow("AdShower not available") }
        return result
    }

    fun getEmbeddedAd(): BaseBannerAd? {
        val ad = getCachedAd()
        if (ad == null) notifyAdFailedToShow("no cache")

        if (ad == null) return null
        if (ad !is BaseBannerAd) {
            // The message depends on isFullscreen: a fullscreen cache gets told it cannot go into
            // a view group.
            val message = if (this.isFullscreen()) "fullscreen ads cannot be shown in a viewGroup"
            else "non-fullscreen ads should be wrapped in EmbeddedAd"
            notifyAdFailedToShow(message)
            return null
        }

        return ad
    }

    /**
     * Like getEmbeddedAd, a missing cache and a wrong ad type each produce one show-failure event
     * and a null result.
     */
    fun getFullscreenAd(): FullScreenAd? {
        val ad = getCachedAd()
        if (ad == null) notifyAdFailedToShow("no cache")
        if (ad == null) return null
        if (ad !is FullScreenAd) {
            notifyAdFailedToShow("non-fullscreen ads cannot be shown as fullscreen")
            return null
        }
        return ad
    }
}
