/*
 * Fans one AdMob paid-impression callback out to several revenue sinks: a revenue tracker event,
 * an AppsFlyer revenue task, one bundle sent to Firebase, Singular and optionally AppsFlyer, an
 * accumulated revenue report, and a final impression log. Every sink but the last runs in its own
 * try block, so a failure in one is logged and the others still run.
 */
package ads2

import ad.revenue.AdRevenueReporter
import ad.revenue.FirebaseReporter
import analytics.singular.RevenueAdMobFailedMessage
import analytics.singular.RevenueAdMobMessage
import analytics.singular.SingularReporter
import android.os.Bundle
import android.util.Log
import app.ads.model.AdFormat
import app.analytics.AdValueRevenueTask
import app.analytics.AppsFlyerReporter
import app.events.AdRevenueLogger
import com.android.billingclient.api.o0_2
import com.google.android.gms.ads.AdValue
import tracker.RevenueEvent
import tracker.RevenueTracker

/**
 * Implementing Function5 lets this object be passed wherever a five-argument callback of these
 * types is expected.
 */
object AdImpressionReporter : Function5<String, AdValue, Int, String, String?, Unit> {

    override fun invoke(oid: String, adValue: AdValue, format: Int, mediationAdUnitID: String, adSource: String?) {
        //revenue
        try {
            val currencyCode1 = adValue.currencyCode
            // Micros become currency units, so 2,500,000 micros gives 2.5.
            val value = adValue.valueMicros / 1e6
            run {
                val revenueEvent = RevenueEvent("AdMob", currencyCode1, value)
                revenueEvent.adUnitId = mediationAdUnitID
                revenueEvent.adSource = adSource
                RevenueTracker.track(revenueEvent)
                if (o0_2.u) Log.d("SingularReporter", RevenueAdMobMessage(revenueEvent).invoke().toString())
            }
        } catch (e: Exception) {
            if (o0_2.u) Log.e("SingularReporter", RevenueAdMobFailedMessage(mediationAdUnitID).invoke().toString())
        }

        //report revenue to appsflyer

        val task = AdValueRevenueTask(adValue, adSource, mediationAdUnitID)
        try {
            task.invoke()
        } catch (ef: Exception) {
            ef.printStackTrace()
            val msg = "checkReport: reportAdmob: error: ${ef.message}"
            Log.e("AppsFlyerReporter", msg)
        }

        //report ad impression revenue
        val instance = AdRevenueReporter
        try {
            val value = adValue.valueMicros / 1e6
            // One bundle goes to Firebase, Singular and, when enabled, AppsFlyer, so all three
            // receive identical keys. A null ad source is sent as an empty string.
            val bundle = Bundle()
            bundle.putString("oid", oid)
            bundle.putString("ad_platform", "Admob")
            bundle.putString("ad_source", adSource ?: "")
            bundle.putString("ad_unit_name", mediationAdUnitID)
            bundle.putString("currency", adValue.currencyCode)
            bundle.putDouble("value", value)
            //发送广告收入
            FirebaseReporter.logEvent("Ad_Impression_Revenue", bundle)
            SingularReporter.sendCustomEventWithBundle("Ad_Impression_Revenue", bundle)
            //AF
            if (instance.isAdImpressionRevenueEnabled)
                AppsFlyerReporter.reportAdImpressionRevenue(bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //report revenue
        try {
            instance.reportRevenue(adValue.valueMicros / 1e6)
        } catch (ef: Exception) {
            ef.printStackTrace()
        }

        // The format name and the log call sit outside any try block, so an exception here reaches
        // the caller. A null ad source is logged as "unknown" here rather than as empty.
        val formatName = AdFormat.formatName(format)

        AdRevenueLogger.logAdImpression(
            "AdMob",
            adValue.currencyCode,
            adValue.valueMicros / 1000.0 / 1000.0,
            adSource ?: "unknown",
            formatName,
            mediationAdUnitID
        )
    }

}
