package tests.diy

import android.view.View
import app.diy.background.DiyBackgroundFragment
import com.bralerix.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.create.CreateThemeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StubServers

/** From the start: the home tab's DIY entry opens the creator with its tab pages, the background page first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class HomeDiyEntryTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun homeDiyEntryOpensTheCreator() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue("the home tab shows its DIY entry", idleUntil { main.findViewById<View>(R.id.flDiy)?.isShown == true })
        main.findViewById<View>(R.id.flDiy).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CreateThemeActivity::class.java.name, intent.component!!.className)
        val creator = Robolectric.buildActivity(CreateThemeActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { creator.supportFragmentManager.fragments.any { it is DiyBackgroundFragment && it.isResumed } })
        // Background, button, sound, font (and the effect page where key effects run).
        assertTrue(creator.pageAdapter.itemCount >= 4)
        assertEquals(creator.pageAdapter.itemCount, creator.findViewById<TabLayout>(R.id.tab_layout).tabCount)
    }
}
