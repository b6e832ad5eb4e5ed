/*
 * Contract for one ad source: a name used for lookup, and two factories built from an ad unit and
 * listener, one of which may return null.
 */
package ads.provider

import ad.display.AdViewController
import ads.loader.AdLoader
import valvabex.AdUnitListener
import com.kk.valtara.config.AdUnit

interface AdProvider {
    fun getName(): String
    fun createLoader(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): AdViewController?
    fun createAdWrapper(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): AdLoader
}
