/*
 * Logs one AppLovin MAX ad revenue record to AppsFlyer when invoked, with the ad unit and format
 * label as extra parameters.
 */
package app.analytics

import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.kk.valtara.max.model.MaxAdResult
import java.util.HashMap

class MaxRevenueTask(private val adResult: MaxAdResult): () -> Unit{
    override fun invoke() {
        // The currency is fixed to USD, and revenue is passed on without scaling.
        val logRevenue: AFAdRevenueData = AFAdRevenueData(adResult.networkName, MediationNetwork.APPLOVIN_MAX, "USD", adResult.revenue)
        val additionalParameters: MutableMap<String, Any?> = HashMap()
        additionalParameters["ad_unit"] = adResult.adUnitId
        additionalParameters["ad_type"] = adResult.formatLabel
        AppsFlyerLib.getInstance().logAdRevenue(logRevenue, additionalParameters)
    }
}
