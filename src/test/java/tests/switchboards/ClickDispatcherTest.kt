package tests.switchboards

import android.os.Looper
import app.talleto.TextArtFragment
import app.ui.binding.FragmentStickerStoreBinding
import app.ui.binding.TabPagerBinding4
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
 * app.ui.click.ClickDispatcher kind 6, as the Mine tab's text-art page sets it: "find more" on the empty list
 * reopens the main screen on the store tab, on its text-art page.
 */
@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun findMoreOnTheMineTextArtPageOpensTheStoreTextArtPage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val looper = shadowOf(Looper.getMainLooper())
        main.binding.myAppIV.performClick()
        looper.idle()
        (main.mineFragment.binding as TabPagerBinding4).viewPager.setCurrentItem(5, false)
        looper.idle()
        val textArt = main.mineFragment.childFragmentManager.fragments.filterIsInstance<TextArtFragment>().single()

        textArt.findMoreView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        controller.newIntent(intent)
        looper.idle()
        assertEquals(2, main.currentTab)
        val store = main.stickerFragment.binding as FragmentStickerStoreBinding
        assertEquals(main.stickerFragment.textArtTab, store.viewPager2.currentItem)
    }
}
