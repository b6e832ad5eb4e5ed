package tests.switchboards

import android.os.Looper
import com.bralerix.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers

/**
 * app.callbacks3.DispatchRunnable kind 5, as the wallpaper tab posts it: choosing a category by its title
 * (a home banner does so) switches the tab's pager to that category once the categories are there.
 */
@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun aCategoryChosenByTitleShowsItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.wallpaperIV.performClick()
        val wallpapers = main.wallpaperFragment
        // Chosen before the categories arrive: kept and applied when they do.
        wallpapers.selectCategory("Nature")
        val deadline = System.currentTimeMillis() + 30_000
        while (wallpapers.getPageName() != "wallpaper_page_Nature" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("wallpaper_page_Nature", wallpapers.getPageName())

        wallpapers.selectCategory("Love")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("wallpaper_page_Love", wallpapers.getPageName())
    }
}
