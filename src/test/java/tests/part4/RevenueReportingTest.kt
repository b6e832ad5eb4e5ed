package tests.part4

import app.config.DetailEnterItem
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6: each paid impression is reported to analytics (Firebase) and attribution (AppsFlyer) under its oid. */
@RunWith(RobolectricTestRunner::class)
class RevenueReportingTest {
    @Test
    fun paidImpressionIsReported() {
        val app = AdTestSupport.startAds()
        val activity = AdTestSupport.activity()
        DetailEnterItem.show(activity)
        AdTestSupport.idleUntil { DetailEnterItem.isReady() }
        assertTrue(DetailEnterItem.hasCachedAd(activity))

        val event = FirebaseAnalytics.getInstance(app).getLoggedEvents()
            .last { it.name == "Ad_Impression_Revenue" && it.params.getString("oid") == "cf_detail_enter_i" }
        assertEquals("Admob", event.params.getString("ad_platform"))
        assertEquals(0.002, event.params.getDouble("value"), 1e-9)
        val revenue = AppsFlyerLib.getInstance().getLoggedRevenues().last()
        assertEquals(MediationNetwork.GOOGLE_ADMOB, revenue.data.mediationNetwork)
        assertEquals(0.002, revenue.data.revenue, 1e-9)
    }
}
