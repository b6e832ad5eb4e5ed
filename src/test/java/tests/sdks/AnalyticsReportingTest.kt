package tests.sdks

import analytics.singular.SingularReporter
import android.os.Bundle
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.analytics.AdValueRevenueTask
import app.analytics.AppsFlyerReporter
import app.analytics.ConversionListener
import app.analytics.StartRequestListener
import app.events.AdRevenueLogger
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracker.RevenueTracker

/** The app's events and ad revenue reach the analytics and attribution stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsReportingTest {

    @Test
    fun eventsAndRevenueReachTheTrackers() {
        val context = RuntimeEnvironment.getApplication()
        SingularReporter.init(context)
        AdRevenueLogger.init(context)
        val params = Bundle().apply { putString("from", "home") }

        SingularReporter.sendLayoutItemEvent("kb", "tap", params)
        SingularReporter.sendCustomEvent("reward_show")
        AdRevenueLogger.logEvent("kb", "tap", params)
        AdValueRevenueTask(AdValue(1_500_000, "USD"), "AdMob", "unit-1").invoke()

        val singular = RevenueTracker.getRecorded()
        assertEquals(listOf("kb_tap", "reward_show"), singular.map { it.name }.takeLast(2))
        assertEquals("home", singular[singular.size - 2].attributes.getString("from"))
        val meta = n_2.getLogged().last()
        assertEquals("kb_tap", meta.name)
        assertEquals("home", meta.parameters.getString("from"))
        val revenue = AppsFlyerLib.getInstance().getLoggedRevenues().last()
        assertEquals(MediationNetwork.GOOGLE_ADMOB, revenue.data.mediationNetwork)
        assertEquals(1.5, revenue.data.revenue, 1e-9)
        assertTrue(revenue.additionalParameters["ad_unit"] == "unit-1")
    }

    @Test
    fun appsFlyerCallbacksReachTheReporter() {
        val context = RuntimeEnvironment.getApplication()
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.init("dev-key", ConversionListener(context), context)
        appsFlyer.subscribeForDeepLink(AppsFlyerReporter.DeepLinkHandler(context))
        appsFlyer.start(context, "dev-key", StartRequestListener())

        assertTrue(AppsFlyerReporter.conversionReceived)
        assertEquals("Organic", AppsFlyerReporter.conversionData?.get("af_status"))

        AppsFlyerReporter.deferredLinkProcessed = false
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/open?deep_link_value=store"))
        Robolectric.buildActivity(Activity::class.java, link).setup()
        assertTrue(AppsFlyerReporter.deferredLinkProcessed)
    }
}
