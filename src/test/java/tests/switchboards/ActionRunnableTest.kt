package tests.switchboards

import android.content.Intent
import android.os.Looper
import app.ui.binding.MainTabsBinding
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
 * app.dispatch4.ActionRunnable kind 5, as MainActivity posts it: an intent to the home tab from "more apps"
 * brings the home pager back to its first page.
 */
@RunWith(RobolectricTestRunner::class)
class ActionRunnableTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun moreAppsIntentShowsTheFirstHomePage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val pager = (main.homeFragment.binding as MainTabsBinding).viewPager2
        val deadline = System.currentTimeMillis() + 30_000
        while ((pager.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        pager.setCurrentItem(1, false)
        assertEquals(1, pager.currentItem)

        controller.newIntent(MainActivity.create(main, 0, -1).putExtra("MORE_APPS", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, pager.currentItem)
    }
}
