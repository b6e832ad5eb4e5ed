/*
 * Holds loaded ads in insertion order and hands them out by priority. Reads first drop ads older
 * than 3,000,000 ms (50 minutes).
 */
package app.ads.base

import app.ads.config2.ValtaRaLog

import android.os.SystemClock
import java.util.LinkedList

class AdCache {
    private val ads = LinkedList<CachedAd>()

    fun size(): Int {
        removeExpired()
        return ads.size
    }

    fun removeExpired() {
        // Age is measured with the same monotonic clock as CachedAd.loadTime, so changes to the
        // wall clock do not affect expiry.
        ads.removeAll { (SystemClock.elapsedRealtime() - it.loadTime > 3000000) }
    }

    fun countCached(predicate: (CachedAd) -> Boolean): Int {
        removeExpired()
        return ads.count(predicate)
    }

    fun add(ad: CachedAd) {
        // Does not prune expired entries; the next read does.
        ads.add(ad)
    }

    fun addAll(list: List<CachedAd>) {
        val beforeSize = ads.size
        ads.addAll(list)
        val afterSize = ads.size
        removeExpired()
        ValtaRaLog.d(AdCacheAddLog(beforeSize, afterSize, ads.size, list))
    }

    /**
     * Takes out the cached ad of the highest priority; among equals, the one loaded first.
     */
    fun popup(): CachedAd? {
        removeExpired()
        // sortedWith is stable and sorts a copy, so tied ads keep insertion order and the list
        // itself is unchanged until remove.
        val ad = ads.sortedWith(AdPriorityComparator<CachedAd>()).firstOrNull() ?: return null
        ads.remove(ad)
        return ad
    }

    fun getSnapshot(): List<CachedAd> {
        removeExpired()
        return ArrayList(ads)
    }

    /**
     * Empties the cache, handing each ad to [onRemove] first.
     */
    fun clear(onRemove: (CachedAd) -> Unit) {
        // Expired ads are not pruned first, so they also reach onRemove.
        ads.forEach(onRemove)
        ads.clear()
    }
}
