/*
 * Logs one TopOn ad revenue record to AppsFlyer when invoked, with placement and format as extra
 * parameters.
 */
package app.analytics

import com.anythink.core.api.ATAdInfo
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import java.util.HashMap

class TopOnRevenueTask(private val adInfo: ATAdInfo): () -> Unit {
    override fun invoke() {
        val afAdRevenueData = AFAdRevenueData(
            adInfo.networkName ?: "", MediationNetwork.TOPON_PTE, adInfo.currency ?: "USD", adInfo.publisherRevenue.toDouble()
        )
        val additionalParams: MutableMap<String, Any?> = HashMap()
        additionalParams["ad_unit"] = adInfo.placementId ?: ""
        additionalParams["ad_type"] = adInfo.format ?: ""
        AppsFlyerLib.getInstance().logAdRevenue(afAdRevenueData, additionalParams)
    }
}
