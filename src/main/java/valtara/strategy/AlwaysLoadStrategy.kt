/*
 * Load strategy that accepts the loaded unit whatever is still loading.
 */
package valtara.strategy

import com.kk.valtara.config.AdUnit

object AlwaysLoadStrategy:AdLoadStrategy {
    override fun shouldLoad(
        loadedAdUnit: AdUnit,
        loadingAdUnits: List<AdUnit>
    ): Boolean {
        return true
    }


}
