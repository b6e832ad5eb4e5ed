/*
 * Reports one TopOn impression to the same sinks as the MAX reporter: the revenue tracker, a
 * Firebase ad_impression event, an AppsFlyer task, a combined Ad_Impression_Revenue event for
 * Firebase, Singular and optionally AppsFlyer, the revenue reporter, and the impression logger.
 * Every step needs a non-null ATAdInfo; with null info, the method only enters the Firebase try
 * block and sends nothing. Each sink except the final logger runs in its own try block, so one
 * failure does not skip the later sinks.
 */
package ads2

import ad.revenue.AdRevenueReporter
import ad.revenue.FirebaseReporter
import ad.revenue.TopOnAdInfoMessage
import ad.revenue.TopOnFailedMessage
import ad.revenue.TopOnRevenueBundleMessage
import ads.callback.AdShowListener
import analytics.singular.RevenueTopOnFailedMessage
import analytics.singular.RevenueTopOnInfoMessage
import analytics.singular.RevenueTopOnMessage
import analytics.singular.SingularReporter
import app.analytics.AppsFlyerReporter
import app.analytics.TopOnRevenueTask
import app.events.AdRevenueLogger
import android.os.Bundle
import android.util.Log
import com.android.billingclient.api.o0_2
import com.anythink.core.api.ATAdInfo
import org.json.JSONException
import tracker.RevenueEvent
import tracker.RevenueTracker

class TopOnImpressionReporter : AdShowListener {
    override fun onAdEvent(oid: String, info: ATAdInfo?) {
        if (info != null) {
            try {
                // A missing currency becomes an empty string here, while the later bundles default
                // it to "USD".
                val revenueEvent = RevenueEvent("TopOn", info.currency ?: "", info.publisherRevenue.toDouble())
                revenueEvent.setAdUnit(info.adsourceId ?: "")
                revenueEvent.setNetworkName(info.networkName ?: "")
                revenueEvent.setAdUnit(info.placementId ?: "")
                // A JSONException from put is caught here, so the event is still tracked.
                try {
                    revenueEvent.put("ad_type", info.format ?: "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                RevenueTracker.track(revenueEvent)
                val taskMsg: () -> Any = RevenueTopOnInfoMessage(info)
                // Both messages are logged only when the flag check passes: the raw info first,
                // then the built event.
                if (o0_2.u) Log.d("SingularReporter", taskMsg().toString())
                val taskMsg2: () -> Any = RevenueTopOnMessage(revenueEvent)
                if (o0_2.u) Log.d("SingularReporter", taskMsg2().toString())
            } catch (e: kotlin.Exception) {
                // The failure log carries only the oid.
                val taskMsg: () -> Any = RevenueTopOnFailedMessage(oid)
                if (o0_2.u) Log.e("SingularReporter", taskMsg().toString())
            }
        }

        try {
            // Unlike the MAX reporter, no network-name filter applies, so every TopOn impression
            // with info reaches Firebase.
            if (info != null) {
                val networkName: String? = info.networkFirmId.toString()
                val bundle = Bundle()
                bundle.putString("ad_platform", "TopOn")
                bundle.putString("ad_source", info.topOnPlacementId ?: "")
                bundle.putString("ad_format", info.networkFirmId.toString())
                bundle.putString("ad_unit_name", info.topOnAdFormat ?: "")
                // Currency falls back to "USD" when TopOn provides none.
                bundle.putString("currency", info.currency ?: "USD")
                bundle.putDouble("value", info.publisherRevenue.toDouble())
                FirebaseReporter.logEvent("ad_impression", bundle)
                val taskMsg: () -> String = TopOnAdInfoMessage(info)
                if (o0_2.u) Log.d("FirebaseReporter", taskMsg())
                val logMsg: () -> String = TopOnRevenueBundleMessage(bundle)
                if (o0_2.u) Log.d("FirebaseReporter", logMsg())
            }
        } catch (e: kotlin.Exception) {
            val logMsg: () -> String = TopOnFailedMessage(oid)
            if (o0_2.u) Log.e("FirebaseReporter", logMsg())
        }
        if (info != null) {
            val appsFlyer = TopOnRevenueTask(info)
            // Only invoke() sits inside the try; a failure there is printed and then logged with
            // its message.
            try {
                appsFlyer.invoke()
            } catch (e: kotlin.Exception) {
                e.printStackTrace()
                Log.e("AppsFlyerReporter", "checkReport: revenueTopOn: error: " + e.message)
            }
        }
        val reporter = AdRevenueReporter

        if (info != null) {
            try {
                // Uses the same keys as the MAX reporter's combined event, filled from TopOn
                // fields, with empty strings for missing names.
                val eventParams = Bundle()
                eventParams.putString("oid", oid)
                eventParams.putString("ad_platform", "TopOn")
                eventParams.putString("ad_source", info.networkName ?: "")
                eventParams.putString("ad_format", info.format ?: "")
                eventParams.putString("ad_unit_name", info.placementId ?: "")
                eventParams.putString("currency", info.currency ?: "USD")
                eventParams.putDouble("value", info.publisherRevenue.toDouble())

                FirebaseReporter.logEvent("Ad_Impression_Revenue", eventParams)
                SingularReporter.sendCustomEventWithBundle("Ad_Impression_Revenue", eventParams)
                // AppsFlyer receives the bundle only when isAdImpressionRevenueEnabled is true.
                if (reporter.isAdImpressionRevenueEnabled) {
                    AppsFlyerReporter.reportAdImpressionRevenue(eventParams)
                }
            } catch (e: kotlin.Exception) {
                e.printStackTrace()
            }
        }
        if (info != null) {
            try {
                // publisherRevenue is passed as it is here, while the bundles use its Double
                // conversion.
                reporter.reportRevenue(info.publisherRevenue)
            } catch (e: kotlin.Exception) {
                e.printStackTrace()
            }
        }
        if (info != null) {
            // This call sits outside any try block, so an exception from the logger reaches the
            // caller. Missing names become empty strings and a missing currency becomes "USD".
            AdRevenueLogger.logAdImpression("TopOn", info.currency ?: "USD", info.publisherRevenue.toDouble(), info.networkName ?: "", info.format ?: "", info.placementId ?: "")
        }
    }
}
