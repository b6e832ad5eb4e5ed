package tests.part15

import analytics.singular.SingularReporter
import android.os.Bundle
import app.analytics.AdValueRevenueTask
import app.events.AdRevenueLogger
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.facebook.appevents.n_2
import com.google.android.gms.ads.AdValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracker.RevenueTracker

/** Job 2: the app's events and ad revenue reach the analytics and attribution stand-ins. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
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
}
