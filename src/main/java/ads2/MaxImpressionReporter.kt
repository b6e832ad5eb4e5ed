/*
 * Sends one AppLovin MAX impression to several revenue sinks: the revenue tracker, a Firebase
 * ad_impression event, an AppsFlyer task, a combined Ad_Impression_Revenue event and the revenue
 * reporter, and then logs the impression. The ad is parsed once into MaxAdResult. Each sink runs
 * in its own try block, so a failure in one does not stop the later ones. Because it is an object
 * implementing a function type, it can be passed wherever a (String, MaxAd) -> Unit callback is
 * expected.
 */
package ads2

import ad.revenue.AdRevenueReporter
import ad.revenue.FirebaseReporter
import ad.revenue.MaxRevenueBundleMessage
import ad.revenue.MaxRevenueFailedMessage
import analytics.singular.RevenueMaxFailedMessage
import analytics.singular.RevenueMaxMessage
import analytics.singular.SingularReporter
import app.analytics.AppsFlyerReporter
import app.analytics.MaxRevenueTask
import app.events.AdRevenueLogger
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.o0_2
import com.applovin.mediation.MaxAd
import com.kk.valtara.max.model.MaxAdResult
import org.json.JSONException
import tracker.RevenueEvent
import tracker.RevenueTracker

object MaxImpressionReporter : (String, MaxAd) -> Unit {
    override fun invoke(oid: String, maxAd: MaxAd) {
        val info = MaxAdResult.parse(maxAd)

        try {
            val revenueEvent = RevenueEvent("AppLovin", "USD", info.revenue)
            revenueEvent.setAdUnit(info.adUnitId)
            revenueEvent.setNetworkName(info.networkName)
            // A JSONException from put is caught here, so the event is still tracked, without
            // ad_type.
            try {
                revenueEvent.put("ad_type", info.formatLabel)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            RevenueTracker.track(revenueEvent)
            val taskMsg: () -> Any = RevenueMaxMessage(revenueEvent)
            // The message text is produced only when the flag check passes.
            if (o0_2.u) Log.d("SingularReporter", taskMsg().toString())
        } catch (e: Exception) {
            val taskMsg: () -> Any = RevenueMaxFailedMessage(info)
            if (o0_2.u) Log.e("SingularReporter", taskMsg().toString())
        }

        try {
            val networkName: String? = info.networkName
            // Impressions with a null network name, or one containing "Admob" in any case, are
            // left out of this event; for example, "Google AdMob" is skipped.
            if (networkName != null && !networkName.contains("Admob", ignoreCase = true)) {
                val bundle = Bundle()
                bundle.putString("ad_platform", "AppLovin")
                bundle.putString("ad_source", networkName)
                bundle.putString("ad_format", info.formatLabel)
                bundle.putString("ad_unit_name", info.adUnitId)
                bundle.putString("currency", "USD")
                bundle.putDouble("value", info.revenue)
                FirebaseReporter.logEvent("ad_impression", bundle)

                val logMsg: () -> String = MaxRevenueBundleMessage(bundle)
                if (o0_2.u) Log.d("FirebaseReporter", logMsg())
            }
        } catch (e: Exception) {
            val logMsg: () -> String = MaxRevenueFailedMessage(info)
            if (o0_2.u) Log.e("FirebaseReporter", logMsg())
        }

        val appsFlyer = MaxRevenueTask(info)
        try {
            appsFlyer.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("AppsFlyerReporter", "checkReport: revenueMAX: error: " + e.message)
        }

        val reporter = AdRevenueReporter
        try {
            // Unlike the Firebase block above, this event is sent for every network, AdMob
            // included, and it also carries the oid.
            val eventParams = Bundle()
            eventParams.putString("oid", oid)
            eventParams.putString("ad_platform", "AppLovin")
            eventParams.putString("ad_source", info.networkName)
            eventParams.putString("ad_format", info.formatLabel)
            eventParams.putString("ad_unit_name", info.adUnitId)
            eventParams.putString("currency", "USD")
            eventParams.putDouble("value", info.revenue)

            FirebaseReporter.logEvent("Ad_Impression_Revenue", eventParams)
            SingularReporter.sendCustomEventWithBundle("Ad_Impression_Revenue", eventParams)
            // Firebase and Singular always receive the bundle; AppsFlyer receives it only when
            // isAdImpressionRevenueEnabled is true.
            if (reporter.isAdImpressionRevenueEnabled) {
                AppsFlyerReporter.reportAdImpressionRevenue(eventParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            reporter.reportRevenue(info.revenue)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // These values are read directly from the MaxAd rather than from the parsed result, and
        // outside any try block, so an exception here reaches the caller.
        val revenue = maxAd.revenue
        val network = maxAd.networkName
        val format = maxAd.format.label
        val adUnitId = maxAd.adUnitId
        AdRevenueLogger.logAdImpression("AppLovin", "USD", revenue, network, format, adUnitId)
    }
}
