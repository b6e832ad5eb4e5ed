/*
 * Decides whether a loaded ad unit may be used while other units are still loading.
 */
package valtara.strategy

import com.kk.valtara.config.AdUnit

interface AdLoadStrategy {
    fun shouldLoad(loadedAdUnit: AdUnit, loadingAdUnits: List<AdUnit>): Boolean
    fun reset(){}
}
