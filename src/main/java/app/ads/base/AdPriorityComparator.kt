/*
 * Orders cached ads by descending adUnit.priority, so higher priority sorts first.
 */
package app.ads.base

class AdPriorityComparator<T> : Comparator<CachedAd> {
    override fun compare(o1: CachedAd, o2: CachedAd): Int =
        compareValues(o2.adUnit.priority, o1.adUnit.priority)
}
