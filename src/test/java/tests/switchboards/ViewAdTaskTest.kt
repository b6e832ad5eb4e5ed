package tests.switchboards

import android.os.Looper
import com.bralerix.ui.main.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers
import tests.waitFor

/**
 * tasks.ViewAdTask kind 9, as the wallpaper tab posts it each time it is shown: the tab reports the category page
 * it shows ("list_page" "show").
 */
@RunWith(RobolectricTestRunner::class)
class ViewAdTaskTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun showingTheWallpaperTabReportsItsCategoryPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val analytics = FirebaseAnalytics.getInstance(main.application)
        main.binding.wallpaperIV.performClick()
        looper.idle()
        waitFor { (main.wallpaperFragment.adapter?.itemCount ?: 0) > 0 }
        main.binding.keyboardPreviewIV.performClick()
        looper.idle()

        val before = analytics.getLoggedEvents().size
        main.binding.wallpaperIV.performClick()
        looper.idle()
        val shown = analytics.getLoggedEvents().drop(before).filter { it.name == "list_page_show" }
        assertEquals(listOf("wallpaper_page_Love"), shown.map { it.params.getString("page_name") })
    }
}
