/*
 * Orders AdUnit values by descending priority and is used to sort each stage.
 */
package app.ads.config2

import app.util.compare.ComparableUtils
import com.kk.valtara.config.AdUnit

class AdUnitPriorityComparator : Comparator<AdUnit> {
    override fun compare(o1: AdUnit, o2: AdUnit): Int {
        // highest priority first
        return ComparableUtils.compare(o2.priority, o1.priority)
    }
}
