package tests.ads

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StubServers
import start.Screens
import tests.shell.StartPath
import tests.wallpapers.wallpaperList
import tests.waitFor

/** From the start, the wallpaper tab's list fills its native ad row with the ad's title and call to action. */
@RunWith(RobolectricTestRunner::class)
class NativeBannerTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun wallpaperListShowsItsNativeAd() {
        // Nature's list: three wallpapers, then its ad row.
        val list = wallpaperList(StartPath.mainActivity(), 1)
        val texts = { list.findViewHolderForAdapterPosition(3)?.itemView?.let { Screens.texts(it) }.orEmpty() }
        waitFor { texts().contains("Stand-in ad") }
        assertTrue(texts().toString(), texts().containsAll(listOf("Stand-in ad", "Open")))
    }
}
