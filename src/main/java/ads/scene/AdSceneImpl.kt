/*
 * Keeps a cache of loaded ads for one scene and loads ad units across a list of priority levels.
 * canShow gets loaders for the current level from prepareAdLoaders, and startLoading records their
 * units in loadingAdUnits and starts them. Each AdUnitListener callback removes its finished unit
 * through onUnitLoadCompleted, which moves to the next level while the cache holds fewer than
 * fillCount ads. loadingAdUnits, loadLevel and dispatchedLoadCompleted are shared by isLoading,
 * the notify decisions and the strategy timeout. Show and close callbacks call refillIfPossible,
 * and the show methods take ads from adCache.
 */
package ads.scene

import valvabex.AdUnitListener
import valtara.strategy.AdLoadStrategy
import valtara.strategy.DelayedAdStrategy
import ads.loader.AdLoader
import ads.provider.AdProviderRegistry
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import app.ads.base.AdCache
import app.ads.base.BaseBannerAd
import app.ads.base.CachedAd
import app.ads.base.Destroyable
import app.ads.config2.ActivityUtil
import app.ads.config2.ValtaRaLog
import app.ads.timing.TimedAdShower
import app.dispatch2.MultiCallRunnable
import com.kk.valtara.config.AdUnit

/**
 * Loads ad units level by level from adUnitsList, moving to the next level only while the cache
 * holds fewer than fillCount ads. Load results are reported through the notify callbacks, with
 * notifyAdLoaded marking a completed load.
 */
class AdSceneImpl(
    oid: String,
    val adUnitsList: List<List<AdUnit>>,
    val refill: Boolean,
    val fillCount: Int,
    val loadStrategy: AdLoadStrategy,
    val isFullscreenFormat: Boolean,
    val scatterLoading: Boolean
) : AbstractAdCache(oid), AdUnitListener {
    /**
     * Holds finished loads: onAdUnitLoaded and putCachedAds add to it, the show methods read from
     * it, and clear destroys every Destroyable entry.
     */
    val adCache = AdCache()

    /**
     * level of `adUnitsList` being loaded
     */
    var loadLevel: Int = 0

    /**
     * Holds one entry per started loader, so a unit filled several times appears several times. An
     * empty list is what makes isLoading() return false.
     */
    var loadingAdUnits: ArrayList<AdUnit> = ArrayList()

    /**
     * @see [DelayedAdStrategy.onTimeout]
     */
    var dispatchedLoadCompleted = false

    /**
     * Used only to post the scattered loads that follow the first one in startLoading.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    init {
        if (loadStrategy is DelayedAdStrategy) {
            // On strategy timeout, reports the round as loaded if nothing has been dispatched yet
            // and the scene already has a showable ad, so the caller need not wait for slower
            // units.
            loadStrategy.onTimeout = {
                if (ValtaRaLog.debugEnabled) {
                    Log.i(ValtaRaLog.TAG, PriorityTimeoutMessage(oid).invoke())
                }
                if (!dispatchedLoadCompleted && canShowPlacement()) {
                    notifyAdLoaded()
                }
            }
        }

        if (ValtaRaLog.debugEnabled) {
            Log.i(ValtaRaLog.TAG, SceneInitMessage(oid, this).invoke())
        }
    }

    override fun isFullscreen(): Boolean = isFullscreenFormat

    /**
     * Expects a non-empty list, because it reads adUnits[0]; prepareAdLoaders skips empty levels
     * and refillIfPossible passes one unit. The first unit's priority counts as the top priority.
     * Each top-priority unit is repeated fillCount minus the number of cached ads at or above that
     * priority. Each lower-priority unit is added once, and only if no cached ad shares its value.
     * Example: fillCount 3, top units A and B, one cached top ad gives A, A, B, B, then C if its
     * value is not cached.
     */
    fun computeAdUnitsToFill(adUnits: List<AdUnit>): List<AdUnit> {
        val adUnitsToFill = mutableListOf<AdUnit>()
        val maxPriority = adUnits[0].priority

        val maxPriorityAdUnits = mutableListOf<AdUnit>()
        val lowerPriorityAdUnits = mutableListOf<AdUnit>()
        adUnits.forEach { adUnit ->
            if (adUnit.priority == maxPriority) {
                maxPriorityAdUnits += adUnit
            } else {
                lowerPriorityAdUnits += adUnit
            }
        }

        maxPriorityAdUnits.forEach { adUnit ->
            val curFillCount = fillCount
            // The cache does not change inside this loop, so every top-priority unit gets the same
            // count.
            val cachedCount = adCache.countCached { it.adUnit.priority >= maxPriority }
            val count = curFillCount - cachedCount
            if (count > 0) {
                repeat(count) { adUnitsToFill += adUnit }
            }
        }

        lowerPriorityAdUnits.forEach { adUnit ->
            val value = adUnit.value
            val count = adCache.countCached { it.adUnit.value == value }
            if (count == 0) {
                adUnitsToFill += adUnit
            }
        }

        if (ValtaRaLog.debugEnabled) {
            Log.i(ValtaRaLog.TAG, "$oid , computeAdUnitsToFill(): adUnitsToFill: $adUnitsToFill")
        }

        return adUnitsToFill
    }

    override fun onAdUnitLoaded(ad: CachedAd) {
        super.onAdUnitLoaded(ad)

        // The ad is cached before onUnitLoadCompleted so that the fillCount check there counts it
        // and can stop moving to further levels.
        adCache.add(ad)
        onUnitLoadCompleted(ad.adUnit)

        if (ValtaRaLog.debugEnabled) {
            Log.d(ValtaRaLog.TAG, "AdSceneImpl: , onAdUnitLoaded(), dispatchedLoadCompleted: $dispatchedLoadCompleted")
        }

        // onUnitLoadCompleted may already have started the next level, which makes isLoading()
        // true again and leaves the decision to the strategy's shouldLoad against the units still
        // loading.
        if (!dispatchedLoadCompleted) {
            // all load completed
            if (!isLoading()) {
                super.notifyAdLoaded()
            } else {
                if (loadStrategy.shouldLoad(ad.adUnit, loadingAdUnits)) {
                    super.notifyAdLoaded()
                }
            }
        }
    }

    override fun onAdUnitLoadError(oid: String, adUnit: AdUnit, errorMsg: String) {
        super.onAdUnitFailedToShow(oid, adUnit, errorMsg)

        // This can start the next level first, in which case isLoading() stays true and the
        // outcome waits for that level's callbacks.
        onUnitLoadCompleted(adUnit)

        if (ValtaRaLog.debugEnabled) {
            Log.d(ValtaRaLog.TAG, "AdSceneImpl: , onAdUnitLoadError(), dispatchedLoadCompleted: $dispatchedLoadCompleted")
        }

        if (!dispatchedLoadCompleted) {
            if (!isLoading()) {
                // all load completed
                if (canShowPlacement()) {
                    super.notifyAdLoaded()
                } else {
                    super.notifyLoadError(errorMsg)
                }
            }
        }
    }

    /**
     * Removes only the first matching entry and ignores a unit it does not track.
     */
    fun onUnitLoadCompleted(adUnit: AdUnit) {
        val index = loadingAdUnits.indexOfFirst { loadingAdUnit -> loadingAdUnit == adUnit }
        if (index != -1) {
            loadingAdUnits.removeAt(index)
        }

        if (ValtaRaLog.debugEnabled) {
            Log.d(ValtaRaLog.TAG, "$oid ,AdSceneImpl: , onUnitLoadCompleted(), index: $index, loadingAdUnits.size: ${loadingAdUnits.size}")
        }

        // continue loading priority levels
        if (!isLoading()) {
            val activity = getActivity()
            if (activity != null && adCache.size() < fillCount && loadLevel < adUnitsList.size - 1) {
                if (ValtaRaLog.debugEnabled) {
                    Log.d(ValtaRaLog.TAG, "$oid , AdSceneImpl: , onUnitLoadCompleted(), restart load, loadingLevel: $loadLevel")
                }
                loadLevel += 1
                // Because loadLevel is no longer 0, startLoading treats this as the same round and
                // does not reset the strategy or notify a new start.
                canShow(activity)
            } else {
                loadLevel = 0

                if (ValtaRaLog.debugEnabled) {
                    Log.w(ValtaRaLog.TAG, "$oid , AdSceneImpl: , onUnitLoadCompleted(),  --- all loads completed, current cache size ${adCache.size()} ---")
                }
            }
        }
    }

    /**
     * Returns null when a load is running, when the current level is missing or empty, or when the
     * cache needs nothing; alert only controls logging. The loaders are not started here, so the
     * caller must pass them to startLoading to have their units tracked.
     */
    fun prepareAdLoaders(alert: Boolean): List<AdLoader>? {
        if (isLoading()) {
            if (alert && ValtaRaLog.debugEnabled) {
                Log.v(ValtaRaLog.TAG, "$oid , prepareAdLoaders(): is loading, load skipped")
            }
            return null
        }

        // get current level of AdUnits to load
        val adUnits = adUnitsList.getOrNull(loadLevel)
        if (adUnits.isNullOrEmpty()) {
            if (alert && ValtaRaLog.debugEnabled) {
                Log.e(ValtaRaLog.TAG, "$oid, prepareAdLoaders(): level $loadLevel id configs is empty, SHOULD NOT BE HERE!")
            }
            return null
        }

        val adUnitsToFill = computeAdUnitsToFill(adUnits)

        if (adUnitsToFill.isEmpty()) {
            if (alert && ValtaRaLog.debugEnabled) {
                Log.v(ValtaRaLog.TAG, "$oid , prepareAdLoaders(), cache filled, load skipped")
            }
            return null
        }

        if (ValtaRaLog.debugEnabled) {
            Log.i(ValtaRaLog.TAG, "oid: $oid , prepareAdLoaders(): create AdLoader ")
        }

        return adUnitsToFill.map { adUnit ->
            AdProviderRegistry.createAdWrapper(oid, adUnit, this)
        }
    }

    override fun onAdUnitLoadStarted(oid: String, adUnit: AdUnit) {
        super.onAdUnitLoadStarted(oid, adUnit)
    }

    override fun onAdUnitShowed(oid: String, adUnit: AdUnit) {
        super.onAdUnitShowed(oid, adUnit)

        super.notifyAdShowed()

        refillIfPossible(adUnit)
    }

    override fun onAdUnitRewardEarned(oid: String, adUnit: AdUnit) {
        super.onAdUnitRewardEarned(oid, adUnit)

        super.notifyAdRewarded()
    }

    override fun onAdUnitClosed(oid: String, adUnit: AdUnit) {
        super.onAdUnitClosed(oid, adUnit)

        super.notifyAdClosed()

        refillIfPossible(adUnit)
    }

    /**
     * Does nothing without a live, non-finishing activity. It first tries a scene-wide refill at
     * the current level, which prepareAdLoaders skips while anything is loading. Only if that
     * starts nothing and the unit allows refill does it reload that one unit.
     */
    fun refillIfPossible(adUnit: AdUnit) {
        val activity = getActivity() ?: return

        if (ActivityUtil.isFinishing(activity)) {
            if (ValtaRaLog.debugEnabled) {
                Log.e(ValtaRaLog.TAG, "$oid , refillIfPossible(), activity is finishing")
            }
            return
        }

        var refilled = false
        if (refill) {
            val adLoaders = prepareAdLoaders(false)
            if (!adLoaders.isNullOrEmpty()) {
                if (ValtaRaLog.debugEnabled) {
                    Log.d(ValtaRaLog.TAG, RefillSceneMessage(this).invoke())
                }
                refilled = true
                startLoading(activity, adLoaders)
            }
        }

        if (!refilled && adUnit.refill) {
            // As the only entry, this unit counts as the top priority. Example: fillCount 2 and no
            // cached ad at or above its priority gives two loads.
            val adUnitsToFill = computeAdUnitsToFill(listOf(adUnit))
            val adLoaders = adUnitsToFill.map { adUnitToFill ->
                AdProviderRegistry.createAdWrapper(oid, adUnitToFill, this)
            }
            if (ValtaRaLog.debugEnabled) {
                Log.d(ValtaRaLog.TAG, RefillUnitMessage(this, adUnit).invoke())
            }
            // Queued before load so the completion callbacks can remove these entries.
            loadingAdUnits.addAll(adLoaders.map { adLoader -> adLoader.adUnit })

            // These loads bypass startLoading, so loadLevel, the strategy and the load-start
            // notification stay as they are.
            adLoaders.forEach { adLoader -> adLoader.load(activity) }
        }
    }

    override fun onAdUnitFailedToShow(oid: String, adUnit: AdUnit, errorMsg: String) {
        super.onAdUnitLoadError(oid, adUnit, errorMsg)

        super.notifyAdFailedToShow(errorMsg)
    }

    /**
     * Starts a load round rather than only checking; returns true only when loaders were started.
     */
    override fun canShow(activity: Activity): Boolean {
        val adLoaders = prepareAdLoaders(true) ?: return false
        startLoading(activity, adLoaders)
        return true
    }

    fun startLoading(activity: Activity, adLoaders: List<AdLoader>) {
        // Only level 0 begins a new round: it binds the activity, clears dispatchedLoadCompleted,
        // resets the strategy and notifies a load start.
        if (loadLevel == 0) {
            super.setActivity(activity)
            this.dispatchedLoadCompleted = false
            loadStrategy.reset()
            super.notifyAdLoadStarted() // load start
        }

        if (ValtaRaLog.debugEnabled) {
            Log.d(ValtaRaLog.TAG, "$oid , startLoading(): --- start loading level $loadLevel, scatter: $scatterLoading ---, dispatchedLoadCompleted: $dispatchedLoadCompleted")
        }

        // The units are recorded before any load starts, so a callback that arrives during load()
        // finds its entry to remove.
        loadingAdUnits.addAll(adLoaders.map { it.adUnit })

        if (ValtaRaLog.debugEnabled) {
            Log.d(ValtaRaLog.TAG, "$oid , startLoading(): loadingAdUnits.size: ${loadingAdUnits.size}")
        }

        for ((index, adLoader) in adLoaders.withIndex()) {
            // With scatterLoading, the first loader starts now and each other loader is posted to
            // the main looper.
            if (scatterLoading && index != 0) {
                mainHandler.post(MultiCallRunnable(adLoader, activity, 11))
            } else {
                adLoader.load(activity)
            }
        }
    }

    /**
     * A null source asks whether any unit is loading; otherwise only units with that source count.
     */
    override fun isLoading(source: String?): Boolean {
        val result = if (source == null) {
            loadingAdUnits.isNotEmpty()
        } else {
            loadingAdUnits.any { adUnit -> adUnit.source == source }
        }
        if (ValtaRaLog.debugEnabled) {
            Log.i(ValtaRaLog.TAG, "$oid , isLoading(): $result, source: $source , loadingAdUnits: $loadingAdUnits")
        }
        return result
    }

    /**
     * A null placement accepts any cached ad; otherwise an ad counts only if its unit's source
     * equals the placement.
     */
    override fun canShowPlacement(placement: String?): Boolean {
        if (placement == null) {
            return adCache.size() > 0
        }

        return adCache.countCached { it.adUnit.source == placement } > 0
    }

    override fun clear() {
        super.clear()

        adCache.clear { cachedAd ->
            if (cachedAd is Destroyable) {
                cachedAd.destroy()
            }
        }
    }

    override fun getCachedAd(): CachedAd? {
        return adCache.popup()
    }

    override fun getCachedAds(): List<CachedAd> {
        return adCache.getSnapshot()
    }

    override fun putCachedAds(ads: List<CachedAd>) {
        super.putCachedAds(ads)
        if (ads.isEmpty()){
            return
        }
        adCache.addAll(ads)
    }

    /**
     * Returns null when there is no fullscreen ad, no shower, or the activity is finishing.
     * Otherwise it binds the activity, hands the ad to the TimedAdShower and returns the unit
     * being shown.
     */
    override fun show(activity: Activity): AdUnit? {
        val cachedAd = getFullscreenAd() ?: return null
        val adShower = createAdShower(oid, cachedAd.adUnit, this) ?: return null

        if (ActivityUtil.isFinishing(activity)) {
            if (ValtaRaLog.debugEnabled) {
                Log.e(ValtaRaLog.TAG, "$oid , show(), activity is finishing")
            }
            return null
        }

        setActivity(activity)
        (adShower as TimedAdShower).canShow(activity, cachedAd)

        return cachedAd.adUnit
    }

    /**
     * The embedded counterpart: it renders the cached ad into viewGroup and returns the banner
     * from the shower.
     */
    override fun show(viewGroup: ViewGroup): BaseBannerAd? {
        val cachedAd = getEmbeddedAd() ?: return null
        val adShower = createAdShower(oid, cachedAd.adUnit, this) ?: return null

        return (adShower as TimedAdShower).renderInto(viewGroup, cachedAd)
    }

    /**
     * onLoadFailed and onShown mark the round as dispatched, so later load callbacks and the
     * timeout do not notify again until the next level-0 startLoading.
     */
    override fun onLoadFailed() {
        dispatchedLoadCompleted = true
    }

    override fun onShown() {
        dispatchedLoadCompleted = true
    }
}
