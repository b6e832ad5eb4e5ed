/*
 * Base for TopOn loaders: reads the placement and scenario ids from the ad unit and logs them
 * after the base load runs.
 */
package app.topon

import valvabex.AdUnitListener
import app.ads.config2.ValtaRaLog
import android.app.Activity
import com.kk.valtara.config.AdUnit
import ads.loader.BaseAdLoader

open class TopOnLoader(
    oid: String,
    adUnit: AdUnit,
    adUnitListener: AdUnitListener
) : BaseAdLoader(oid, adUnit, adUnitListener) {

    val placementId: String = adUnit.value
    val scenarioId: String = adUnit.scenarioId

    override fun load(activity: Activity) {
        super.load(activity)
        ValtaRaLog.i { "TopOnLoader load placementId: $placementId , scenarioId = $scenarioId" }
    }

}
