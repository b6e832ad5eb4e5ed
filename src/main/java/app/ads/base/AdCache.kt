package app.ads.base

import android.os.SystemClock
import java.util.LinkedList

class AdCache {
    private val ads = LinkedList<CachedAd>()

    /**
     * Purges expired entries first, so the count excludes them.
     */
    fun size(): Int {
        removeExpired()
        return ads.size
    }

    fun removeExpired() {
        // 3000000 ms is 50 minutes, so an ad loaded 51 minutes ago is dropped.
        ads.removeAll { (SystemClock.elapsedRealtime() - it.loadTime > 3000000) }
    }
}
