package tests.themes

import analytics.singular.SingularReporter
import android.content.Context
import android.content.Intent
import app.events.AdRevenueLogger
import app.track.RalveTraTrackSpecs
import app.util3.putSource
import com.appsflyer.AppsFlyerLib
import com.bralerix.plugin.track.TrackSpec
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import theme.detail.ThemeDetailViewModel
import tracker.RevenueTracker

/** The events the theme screens send (detail page, unlock popup, pack detail) reach the analytics stand-ins. */
@RunWith(RobolectricTestRunner::class)
class ThemeTrackingTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun themeScreenEventsReachTheTrackers() {
        SingularReporter.init(context)
        AdRevenueLogger.init(context)
        val pageIntent = Intent().putExtra("page_name", "home_list")

        // The theme detail page's view model: page shown, unlock popup closed.
        val detail = ThemeDetailViewModel()
        detail.trackDetailEvent(pageIntent, "show")
        detail.trackUnlockPopup(pageIntent, "close")
        // The pack detail page's tracker (its page name is the intent's source).
        val packIntent = Intent().putSource("pack_list")
        RalveTraTrackSpecs.trackDetailPageShow(packIntent, TrackSpec().apply { type = "pack"; key = "pack_1" })

        val firebase = FirebaseAnalytics.getInstance(context).loggedEvents
        val show = firebase.last { it.name == "rs_detail_page_show" }
        assertEquals("pack_list", show.params.getString("page_name"))
        assertEquals("pack", show.params.getString("type"))
        val themeShow = firebase.first { it.name == "rs_detail_page_show" && it.params.getString("type") == "keyboard" }
        assertEquals("home_list", themeShow.params.getString("page_name"))
        assertTrue(firebase.any { it.name == "rs_unlock_popup_close" && it.params.getString("page_name") == "home_list" })

        val singular = RevenueTracker.getRecorded().map { it.name }
        assertTrue(singular.contains("rs_detail_page_show"))
        assertTrue(singular.contains("rs_unlock_popup_close"))
        val appsFlyer = AppsFlyerLib.getInstance().loggedEvents.filter { it.name == "rs_detail_page_show" }
        assertEquals(2, appsFlyer.size)
        assertEquals("pack_1", appsFlyer.last().values["key"])
    }
}
