/*
 * Logs one AdMob ad revenue record to AppsFlyer when invoked; because the class is a () -> Unit,
 * it can be run directly or passed as a callback.
 */
package app.analytics

import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.google.android.gms.ads.AdValue
import java.util.HashMap

class AdValueRevenueTask(private val adValue: AdValue, private val networkName: String?, private val adUnitId: String?): () -> Unit {
    override fun invoke() {
        val currencyCode: String = adValue.currencyCode
        // valueMicros is divided by a million, so 2500 becomes 0.0025.
        val revenue: Double = adValue.valueMicros / 1000000.0
        val adRevenueData =
            AFAdRevenueData(networkName.orEmpty(), MediationNetwork.GOOGLE_ADMOB, currencyCode, revenue)
        val additionalParams: MutableMap<String, Any?> = HashMap()
        additionalParams["ad_unit"] = adUnitId
        AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, additionalParams)
    }
}
