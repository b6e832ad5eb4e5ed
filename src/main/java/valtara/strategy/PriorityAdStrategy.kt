/*
 * Load strategy that accepts the loaded unit only if nothing is loading or each loading unit's
 * priority number is below it.
 */
package valtara.strategy

import com.kk.valtara.config.AdUnit

object PriorityAdStrategy : AdLoadStrategy {
    override fun shouldLoad(loadedAdUnit: AdUnit, loadingAdUnits: List<AdUnit>): Boolean {
        // Loaded 3 with loading 1 and 2 gives true; loading 4 gives false.
        return if (loadingAdUnits.isEmpty()) {
            true
        } else {
            loadingAdUnits.all { it.priority < loadedAdUnit.priority }
        }
    }
}
