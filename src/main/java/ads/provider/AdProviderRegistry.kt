/*
 * Picks the registered provider whose name matches the ad unit's source, ignoring case, and wraps
 * the loader it builds in a TimedAdLoader.
 */
package ads.provider

import ads.loader.AdLoader
import ads.loader.UnsupportedAdLoader
import valvabex.AdUnitListener
import app.ads.timing.TimedAdLoader
import com.kk.valtara.config.AdUnit

object AdProviderRegistry {
    /**
     * Starts empty, so each lookup returns an UnsupportedAdLoader until providers are added.
     */
    @JvmField
    val providers: ArrayList<AdProvider> = ArrayList()

    @JvmStatic
    fun createAdWrapper(oid: String, adUnit: AdUnit, adUnitListener: AdUnitListener): AdLoader {
        val source = adUnit.source
        // If two providers share a name, the earlier one in the list wins.
        val provider = providers.firstOrNull { adProvider -> adProvider.getName().equals(source, ignoreCase = true) }
        provider ?: return UnsupportedAdLoader("No Source", oid, adUnit, adUnitListener)
        val adWrapper = provider.createAdWrapper(oid, adUnit, adUnitListener)
        return TimedAdLoader(adWrapper)
    }
}
