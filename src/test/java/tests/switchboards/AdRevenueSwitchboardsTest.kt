package tests.switchboards

import ads2.AdImpressionReporter
import android.app.Application
import android.widget.FrameLayout
import app.config.FeedNabItem
import app.config.UnlockRwItem
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics
import configs.CfApplyBaConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tests.ads.AdTestSupport

/**
 * Each network's paid impression reaches analytics under the slot that showed it, through the merged listener the
 * network's wrapper registers: MAX rewarded (RevenueCallbackAdapter), a native banner (TopOn through ResultAdapter, or
 * AdMob through callbacks3.CallbackAdapter's loaded ad and MultiCallback's paid listener: whichever fills first),
 * AdMob banner (dispatch2.MultiCallbackAdapter).
 */
@RunWith(RobolectricTestRunner::class)
class AdRevenueSwitchboardsTest {
    private fun revenuePlatform(app: Application, oid: String): String? =
        FirebaseAnalytics.getInstance(app).getLoggedEvents()
            .lastOrNull { it.name == "Ad_Impression_Revenue" && it.params.getString("oid") == oid }
            ?.params?.getString("ad_platform")

    @Test
    fun maxRewardedRevenue() {
        val app = AdTestSupport.startAds()
        val activity = AdTestSupport.activity()
        UnlockRwItem.show(activity)
        AdTestSupport.idleUntil { UnlockRwItem.isReady() }
        assertTrue(UnlockRwItem.hasCachedAd(activity))
        assertEquals("AppLovin", revenuePlatform(app, "cf_unlock_rw"))
    }

    @Test
    fun nativeBannerRevenue() {
        val app = AdTestSupport.startAds()
        val activity = AdTestSupport.activity()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        FeedNabItem.attachBanner(container, activity)
        AdTestSupport.idleUntil { container.childCount > 0 }
        val platform = revenuePlatform(app, "cf_feed_nab")
        assertTrue(platform.toString(), platform == "TopOn" || platform == "Admob")
    }

    @Test
    fun admobBannerRevenue() {
        val app = AdTestSupport.startAds()
        val activity = AdTestSupport.activity()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        CfApplyBaConfig.attachBanner(container, activity)
        AdTestSupport.idleUntil { container.childCount > 0 }
        assertEquals("Admob", revenuePlatform(app, "cf_apply_ba"))
    }

    @Test
    fun admobRevenueKeepsItsCurrency() {
        val app = RuntimeEnvironment.getApplication()
        AdImpressionReporter.invoke("cf_apply_ba", AdValue(1_500_000, "EUR"), 0, "unit", "source")
        val event = FirebaseAnalytics.getInstance(app).getLoggedEvents()
            .last { it.name == "Ad_Impression_Revenue" && it.params.getString("oid") == "cf_apply_ba" }
        assertEquals("EUR", event.params.getString("currency"))
    }
}
